/*
 * Stateless helpers, each doing one small step: joining text and values with StringBuilder or
 * string templates, passing the built text to logging calls, reading JSON, protobuf and reflection
 * results, and wiring animators. No helper keeps state between calls. A StringBuilder passed in is
 * changed in place, and where a String is returned it is the builder's whole contents, including
 * anything it held before the call. Several helpers run an argument through
 * StringDecryptor.decrypt before use, so their output depends on that object's result for the
 * given text.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.RecyclerView

import cleanwx.acf
import cleanwx.ll
import cleanwx.xj

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blizzard.toolmodularui.bean.ModularInner
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.LazyStringList
import com.igexin.c.a.c.a.c
import com.igexin.c.a.c.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.commonsdk.debug.UMLogUtils
import com.xiang.yun.major.adcore.core.XYAdHandler

import androidx.fragment.app.Fragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import org.json.JSONObject

import wendu.dsbridge.DWebView

object MiscHelpers {

/**
 * Reads the field named by the decrypted s from the object wrapped by utils, then wraps that
 * field's value in a new ReflectUtils so further field or method lookups can be chained.
 */
fun reflectFieldValue(s: String, utils: ReflectUtils): ReflectUtils =
    ReflectUtils.reflect(utils.field(StringDecryptor.decrypt(s)).get<Any>())

/**
 * Integer.toHexString gives lowercase digits with no prefix or padding, and negative values appear
 * in two's complement. For example, 255 appends "ff" and -1 appends "ffffffff". The whole builder
 * text is then logged, with s as the first argument.
 */
fun logHexAppend(i: Int, builder: StringBuilder, s: String) {
    com.kwad.sdk.core.e.c.d(s, builder.append(Integer.toHexString(i)).toString())
}

/**
 * Int arithmetic wraps on overflow instead of throwing. For example, a hash of 10 with offset 3
 * and multiplier 31 gives (10 + 3) * 31 = 403.
 */
fun hashMix(s: String, offset: Int, multiplier: Int): Int = ((s.hashCode() + offset) * multiplier)

fun concatAnyObject(s: String, a: BaseAction, s1: String): StringBuilder = StringBuilder().append(s).append(a).append(s1)

fun bundleWithInt(s: String, i: Int): Bundle =
    Bundle().apply { putInt(s, i) }

fun concatChar(s: String, c: Char, s1: String): String =
    s + c + s1

fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder = StringBuilder().append(s).append(s1).append(s2).append(s3).append(s4)

@JvmStatic
fun currentTimeAfterKeys(s: String, s1: String): Long {
    StringDecryptor.decrypt(s)
    StringDecryptor.decrypt(s1)
    return System.currentTimeMillis()
}

/**
 * defaultValue is the fallback when key is missing or not a number. defaultValue must parse as an
 * integer, or a NumberFormatException is thrown.
 */
fun optIntFromJson(defaultValue: String, json: JSONObject, key: String): Int =
    json.optInt(key, Integer(defaultValue).toInt())

/**
 * Concatenation uses Class.toString(), so the text includes the kind as well as the name. For
 * example, "type=" with String::class.java gives "type=class java.lang.String".
 */
fun concatClassName(s: String, c: Class<*>): String =
    s + c

fun concatDObject(s: String, d: BaseEvent, s1: String): StringBuilder = StringBuilder().append(s).append(d).append(s1)

fun logThrowable(e: Throwable, builder: StringBuilder, logger: c) {
    logger.a(builder.append(e.toString()).toString())
}

/**
 * The path follows any text already in the builder, and the returned string contains all of it.
 */
fun appendFileAbsPath(file: File, builder: StringBuilder, s: String): String =
    builder.append(file.absolutePath).append(s).toString()

@JvmStatic
fun appendTwoAndBuild(builder: StringBuilder, s: String, s1: String): String =
    builder.append(s).append(s1).toString()

/**
 * The builder starts as a copy of type, and mergeFrom then overwrites the singular fields that
 * other has set and appends other's repeated fields. Neither input message is changed; the result
 * is a new message.
 */
fun mergeTypeFrom(type: ProtoBuf.Type, other: ProtoBuf.Type): ProtoBuf.Type {
    val builder: ProtoBuf.Type.Builder = ProtoBuf.Type.newBuilder(type)
    builder.mergeFrom(other)
    return builder.build()
}

/**
 * Linear mapping: shift by start, multiply by scale, then add offset. For example, value 5, start
 * 2, scale 10 and offset 1 give (5 - 2) * 10 + 1 = 31.
 */
fun lerpScaled(value: Float, start: Float, scale: Float, offset: Float): Float =
    (value - start) * scale + offset

fun logFragment(s: String, fragment: Fragment) {
    StringBuilder(s).append(fragment).toString()
}

/**
 * The list is appended through its toString(), for example "[a, b]", followed directly by c.
 */
fun appendListChar(builder: StringBuilder, list: List<*>, c: Char): String =
    builder.append(list).append(c).toString()

@JvmStatic
fun appendFour(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

@JvmStatic
fun appendThreeBuild(builder: StringBuilder, s: String, s1: String, s2: String): String =
    builder.append(s).append(s1).append(s2).toString()

@JvmStatic
fun decryptThree(s: String, s1: String, s2: String) {
    StringDecryptor.decrypt(s)
    StringDecryptor.decrypt(s1)
    StringDecryptor.decrypt(s2)
}

fun charAtSum(i: Int, i1: Int, i2: Int, scanner: JSONScanner): Char =
    scanner.charAt(i + i1 + i2)

fun newTokenObject(authorities: String, nameKey: String, name: String): SpTable =
    SpTable(name)

fun appendStrChar(builder: StringBuilder, s: String, c: Char): String =
    builder.append(s).append(c).toString()

/**
 * The index selects from the message types of descriptor.proto in declaration order. An index
 * outside that list throws IndexOutOfBoundsException.
 */
fun descriptorMessageType(index: Int): Any =
    DescriptorProtos.getDescriptor().messageTypes[index]

/**
 * i is added to the length, so a negative i trims that many characters from the end. For example,
 * "abcdef" with i = -2 and i1 = 1 gives substring(1, 4) = "bcd". The call throws
 * StringIndexOutOfBoundsException if the end index falls below i1 or past the length.
 */
fun substringFromEnd(s: String, i: Int, i1: Int): String =
    s.substring(i1, s.length + i)

@JvmStatic
fun fileExists(path: String): Boolean =
    File(path).exists()

fun visitMethodInsnNew(writer: MethodWriter, opcode: Int, owner: String, name: String, descriptor: String): StringBuilder {
    writer.visitMethodInsn(opcode, owner, name, descriptor)
    return StringBuilder()
}

fun appendExceptionMessage(e: Exception, builder: StringBuilder): String =
    builder.append(e.message).toString()

/**
 * Positive when value is larger than the rectangle's width. For example, value 100 and width 80
 * give 20.
 */
fun rectWidthDiff(rect: RectF, value: Float): Float =
    value - rect.width()

/**
 * Calls the no-argument method named by the decrypted s on the object wrapped by utils, and
 * returns the raw result unwrapped from its ReflectUtils holder.
 */
fun invokeMethodResult(s: String, utils: ReflectUtils): Any =
    utils.method(StringDecryptor.decrypt(s)).get()

@JvmStatic
fun newBuilderWith(s: String): StringBuilder =
    StringBuilder().append(s)

/**
 * A null message is appended as the text "null", so the logged line is never missing that part.
 */
fun logExceptionMessage(e: Exception, builder: StringBuilder, s: String) {
    DebugLogger.e(s, builder.append(e.message).toString())
}

fun appendThree(builder: StringBuilder, s: String, s1: String, s2: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
}

fun newBuilderConcat(s: String, s1: String, s2: String): StringBuilder = StringBuilder(s).append(s1).append(s2)

fun formatNow(format: SimpleDateFormat): String =
    format.format(Date())

fun pushLogException(e: Exception, builder: StringBuilder, s: String) {
    com.vivo.push.util.p.a(s, builder.append(e.message).toString())
}

/**
 * Example: ("n=", 3, ";") gives "n=3;".
 */
fun concatIntBuild(s: String, i: Int, s1: String): String = StringBuilder(s).append(i).append(s1).toString()

/**
 * Trims i characters from the end and i1 from the start. For example, "abcdef" with i = 2 and i1 =
 * 1 gives substring(1, 4) = "bcd". An end index below i1 throws StringIndexOutOfBoundsException.
 */
fun substringTrimEnd(s: String, i: Int, i1: Int): String =
    s.substring(i1, s.length - i)

@JvmStatic
fun appendLongBuild(builder: StringBuilder, l: Long, s: String): String =
    builder.append(l).append(s).toString()

/**
 * Class.name is the binary name, so nested classes contain a dollar sign, for example
 * "java.util.Map$Entry".
 */
fun appendClassName(c: Class<*>, builder: StringBuilder): String =
    builder.append(c.name).toString()

@JvmStatic
fun setArgbEvaluators(animator: ObjectAnimator, animator1: ObjectAnimator): AnimatorSet {
    animator.setEvaluator(ArgbEvaluator())
    animator1.setEvaluator(ArgbEvaluator())
    return AnimatorSet()
}

/**
 * The name handed to var is the builder's whole text after s and s1 are appended, including any
 * text it already held.
 */
fun contextVarOf(builder: StringBuilder, s: String, s1: String, context: Any): Int {
    builder.append(s)
    builder.append(s1)
    // context is fastjson's ASMDeserializerFactory.Context, a package-private class: its public var(String) is
    // reached by reflection.
    return context.javaClass.getMethod("var", String::class.java).apply { isAccessible = true }.invoke(context, builder.toString()) as Int
}

fun appendIntKey(builder: StringBuilder, i: Int, s: String) {
    builder.append(i)
    // The decrypted text follows the number directly, with no separator.
    builder.append(StringDecryptor.decrypt(s))
}

fun appendIntCharBuild(builder: StringBuilder, i: Int, c: Char): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

@Throws(IOException::class)
fun writeStringField(list: LazyStringList, i: Int, stream: CodedOutputStream, i1: Int, i2: Int, i3: Int): Int {
    stream.writeBytes(i1, list.getByteString(i))
    return i2 + i3
}

@JvmStatic
fun concatInt(s: String, i: Int): String =
    s + i

/**
 * Example: (2, 3, 4, 5) gives (2 * 3 + 4) * 5 = 50. Overflow wraps silently.
 */
fun mulAdd(i: Int, i1: Int, i2: Int, i3: Int): Int =
    ((i * i1 + i2) * i3)

/**
 * Appends the runtime KClass of d, not its declared type, through that KClass's toString().
 */
fun appendClassSimpleName(d: BaseEvent, builder: StringBuilder): String =
    builder.append(d::class).toString()

fun unboxCheckedBool(o: BooleanProvider.Value, i: Int, s: String): Boolean =
    o.getOrNull(i)

/**
 * Same shape as lerpScaled but divides by scale. For example, value 32, start 2, scale 10 and
 * offset 1 give 3 + 1 = 4. A scale of 0 yields infinity or NaN instead of throwing, because this
 * is float division.
 */
fun divLerp(value: Float, start: Float, scale: Float, offset: Float): Float =
    (value - start) / scale + offset

fun addTimedEntry(s: String, l: Long, list: ArrayList<Any?>): Long {
    // The returned time is read after the entry is added and does not depend on l.
    list.add(TimedEntry.create(l, StringDecryptor.decrypt(s)))
    return System.currentTimeMillis()
}

fun addColor(array: TypedArray, index: Int, defaultColor: Int, list: ArrayList<Any?>) {
    // getColor returns defaultColor when the attribute at index is undefined. The Int is boxed
    // when added to the list.
    list.add(array.getColor(index, defaultColor))
}

fun checkLayoutArgs(layout: GradientDrawableConstraintLayout, s: String, values: IntArray, s1: String, values1: IntArray, s2: String, layout1: GradientDrawableConstraintLayout, s3: String) {
    // only the parameter null checks
}

fun logTagConcat(s: String, s1: String, s2: String, s3: String): String {
    a_2.a(s, s1)
    return s2 + s3
}

/**
 * The result is the varint length prefix plus the bytes of element i, with no tag, added to the
 * running total i1. For example, a 5-byte element adds 1 + 5 = 6. This size matches the
 * length-and-data part that writeStringField emits.
 */
fun computeStringSize(list: LazyStringList, i: Int, i1: Int): Int =
    CodedOutputStream.computeBytesSizeNoTag(list.getByteString(i)) + i1

/**
 * getAndIncrement appends the value from before the increment, so a counter that starts at 0
 * yields 0, 1, 2 on successive calls. Two concurrent callers never read the same value from a
 * single increment.
 */
fun appendNextId(integer: AtomicInteger, builder: StringBuilder): String =
    builder.append(integer.getAndIncrement()).toString()

fun newBuilderTwo(s: String, s1: String): StringBuilder =
    StringBuilder(s).append(s1)

fun fetchAdapter(s: String): Any =
    com.baidu.mobads.sdk.internal.c.a().a(s).a()

fun appendBoolChar(builder: StringBuilder, z: Boolean, c: Char): String =
    builder.append(z).append(c).toString()

fun throwIllegalArg(flags: xj, i: Int, i1: Int) {
    ll.a(flags, i, i1, IllegalArgumentException())
}

fun putMapValue(s: String, map: HashMap<String, String>, s1: String, s2: String): String {
    // put replaces any earlier value stored under s1. The return value is the decrypted s2, not
    // the replaced map value.
    map.put(s1, StringDecryptor.decrypt(s))
    return StringDecryptor.decrypt(s2)
}

/**
 * Appends s and s1, then returns entry's value, which may be null. The builder and the entry are
 * otherwise unrelated.
 */
fun appendEntryValue(builder: StringBuilder, s: String, s1: String, entry: Map.Entry<*, *>): Any? {
    builder.append(s)
    builder.append(s1)
    return entry.value
}

/**
 * Each StringBuffer.append is synchronized, but the four appends are not atomic as a group, so
 * another thread can interleave its own text between them.
 */
fun appendFourMixed(buffer: StringBuffer, i: Int, s: String, i1: Int, s1: String) {
    buffer.append(i)
    buffer.append(s)
    buffer.append(i1)
    buffer.append(s1)
}

/**
 * Both values travel to the callback as one Pair, and integer may be null.
 */
fun invokePair(inner: ModularInner, integer: Int?, callback: (Pair<ModularInner, Int?>) -> Unit) {
    callback.invoke(Pair(inner, integer))
}

fun newBuilderPair(s: String, s1: String): StringBuilder =
    StringBuilder().append(s).append(s1)

fun reportBuilder(builder: StringBuilder, i: Int, handler: XYAdHandler) {
    // Appends i to the builder and passes the builder's whole text to handler.o00oooOo.
    handler.o00oooOo(builder.append(i).toString())
}

/**
 * mark is an earlier reading of getTotalBytesWritten. For example, mark 10 and a current total of
 * 15 write a length of 5. With wireType 2, the tag is (fieldNumber shl 3) or 2.
 */
fun writeVarintTag(writer: Any, mark: Int, fieldNumber: Int, wireType: Int) {
    // The length is the number of bytes written since mark. BinaryWriter writes back to front,
    // so the length has to be written before the tag for the tag to precede it in the output.
    // protobuf keeps BinaryWriter package-private: its public methods are reached by reflection.
    val totalBytesWritten = writer.javaClass.getMethod("getTotalBytesWritten").apply { isAccessible = true }.invoke(writer) as Int
    writer.javaClass.getMethod("writeVarint32", Int::class.java).apply { isAccessible = true }.invoke(writer, totalBytesWritten - mark)
    writer.javaClass.getMethod("writeTag", Int::class.java, Int::class.java).apply { isAccessible = true }.invoke(writer, fieldNumber, wireType)
}

@JvmStatic
fun concatObject(s: String, value: Any?): String =
    s + value

fun newBuilderThree(s: String, s1: String, s2: String): StringBuilder =
    StringBuilder().append(s).append(s1).append(s2)

/**
 * Appends a space, then the view, its adapter, its layout manager and its context, each through
 * toString(). A missing adapter or layout manager appears as "null".
 */
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String =
    builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context).toString()

fun appendKeyValue(builder: StringBuilder, s: String, s1: String) {
    builder.append(s)
    builder.append(StringDecryptor.decrypt(s1))
}

fun buildCommercialEvent(s: String, d: Double, s1: String, s2: String): com.kwad.sdk.commercial.a_2 =
    com.kwad.sdk.commercial.a_2.zA().ck(s).i(d).L(s1, s2)

fun appendBuildKeyed(builder: StringBuilder, s: String, s1: String): String =
    builder.append(s).append(StringDecryptor.decrypt(s1)).toString()

fun concatMixed(s: String, i: Int, s1: String, i1: Int): String =
    s + i + s1 + i1

fun newBuilderInt(s: String, i: Int): String =
    StringBuilder(s).append(i).toString()

fun appendCharsBuild(builder: StringBuilder, s: String, c: Char, c1: Char): String =
    builder.append(s).append(c).append(c1).toString()

fun appendEncodedUrl(builder: StringBuilder, s: String, c: Char, s1: String) {
    builder.append(s)
    builder.append(c)
    // s and c are appended as given, and only s1 passes through acf.a.
    builder.append(acf.a(s1))
}

fun logConcatThrowable(s: String, e: Throwable) {
    val s1: String = s + e
}

fun appendCharTriple(builder: StringBuilder, s: String, c: Char, s1: String) {
    builder.append(s)
    builder.append(c)
    builder.append(s1)
}

fun appendWrapped(s: String, builder: StringBuilder, s1: String): String =
    builder.append(StringDecryptor.decrypt(s)).append(s1).toString()

fun appendMakeUrl(s: String, builder: StringBuilder): String =
    builder.append(UMLogUtils.makeUrl(s)).toString()

/**
 * The comparison is case-sensitive. A null ROM name makes it false, because name is non-null.
 */
fun isRomName(name: String): Boolean =
    name.equals(RomUtils.getRomInfo().name)

fun appendIntBuild(builder: StringBuilder, i: Int, s: String): String =
    builder.append(i).append(s).toString()

fun newBuilderLong(s: String, l: Long, s1: String): StringBuilder =
    StringBuilder().append(s).append(l).append(s1)

/**
 * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names, and throws
 * IllegalArgumentException for anything else. For example, "#80FF0000" sets the alpha byte to
 * 0x80. create() builds the spans already appended to utils.
 */
fun spannableColor(color: String, utils: SpanUtils): SpannableStringBuilder =
    utils.setForegroundColor(Color.parseColor(color)).create()

fun concatBuild(s: String, s1: String, s2: String): String =
    StringBuilder(s).append(s1).append(s2).toString()

/**
 * value goes through PathUtils.checkResult first, and the returned holder's element starts as
 * null.
 */
fun newRefObject(value: Any): Ref.ObjectRef<Any?> {
    PathUtils.checkResult(value)
    return Ref.ObjectRef<Any?>()
}

@JvmStatic
fun decryptFour(s: String, s1: String, s2: String, s3: String) {
    StringDecryptor.decrypt(s)
    StringDecryptor.decrypt(s1)
    StringDecryptor.decrypt(s2)
    StringDecryptor.decrypt(s3)
}

fun logShowLog(s: String, s1: String) {
    PathUtils.logConfig().getShowLog()
}

@JvmStatic
fun concatLong(s: String, l: Long): String =
    s + l

@JvmStatic
fun playTogether(set: AnimatorSet, animator: ObjectAnimator, animator1: ObjectAnimator, duration: Long): Long {
    set.play(animator).with(animator1)
    set.setDuration(duration)
    set.start()
    return System.currentTimeMillis()
}

@JvmStatic
fun newBuilderChecked(s: String): StringBuilder {
    StringDecryptor.decrypt(s)
    return StringBuilder()
}

fun concatFragment(s: String, fragment: androidx.fragment.app.Fragment, s1: String): String =
    s + fragment + s1

/**
 * Same offset sum as charAtSum, but read from a lexer.
 */
fun charAtLexer(i: Int, i1: Int, i2: Int, base: JSONLexerBase): Char =
    base.charAt(i + i1 + i2)

fun logBuild(s: String, s1: String, s2: String) {
    // s2 is the first argument to the logging call, and the joined s + s1 is the second.
    com.kwad.sdk.core.e.c.d(s2, StringBuilder(s).append(s1).toString())
}

fun checkAndCall(s: String, s1: String, s2: String, s3: String, z: Boolean, i: Int): Boolean {
    StringDecryptor.decrypt(s)
    // s3 is passed unchanged, s2 is decrypted first, and z and i are forwarded as they are.
    return RuleChecker.check(s3, StringDecryptor.decrypt(s2), z, i)
}

fun logBoolConcat(s: String, z: Boolean, s1: String) {
    com.kwad.sdk.core.e.c.d(s1, StringBuilder(s).append(z).toString())
}

@JvmStatic
fun newBuilderChar(c: Char): StringBuilder =
    StringBuilder().append(c)

fun appendExceptionString(e: Exception, builder: StringBuilder): String =
    builder.append(e.toString()).toString()

fun concatUri(s: String, uri: Uri): String =
    s + uri

/**
 * Uses lowercase hex without a prefix. For example, 26 appends "1a".
 */
fun appendHexInt(i: Int, builder: StringBuilder): String =
    builder.append(Integer.toHexString(i)).toString()

fun logException(s: String, e: Exception) {
    val s1: String = s + e
}

fun concatBuilder(s: String, s1: String): String =
    StringBuilder(s).append(s1).toString()

fun concat3(s: String, s1: String, s2: String): String =
    s + s1 + s2

fun concatIntMid(s: String, i: Int, s1: String): String =
    s + i + s1

fun appendObjClassName(a: BaseAction, builder: StringBuilder): String =
    builder.append(a::class).toString()

@JvmStatic
fun appendDecoded(s: String, builder: StringBuilder): String =
    builder.append(StringDecryptor.decrypt(s)).toString()

/**
 * capacity only sets the initial capacity, and the builder grows past it as needed. Example:
 * buildWithCapacity(4, "id", 12) = "id12".
 */
@JvmStatic
fun buildWithCapacity(capacity: Int, s: String, value: Int): String =
    StringBuilder(capacity).append(s).append(value).toString()

fun rectHeightDiff(rect: RectF, value: Float): Float =
    value - rect.height()

fun loadJsonScript(json: JSONObject, builder: StringBuilder, s: String, view: DWebView, view1: DWebView) {
    // JSONObject.toString() produces compact text with no spaces. That text, followed by s,
    // becomes one URL.
    builder.append(json.toString())
    builder.append(s)
    val s1 = builder.toString()
    // The same URL goes to view directly and then to view1 through
    // SensorsDataAutoTrackHelper.loadUrl2.
    view.loadUrl(s1)
    SensorsDataAutoTrackHelper.loadUrl2(view1, s1)
}

fun builderOfInt(i: Int): StringBuilder =
    StringBuilder().append(i)

fun concat2(s: String, s1: String): String =
    s + s1

fun appendFourBuild(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
    return builder.toString()
}

fun newBuilderIntMid(s: String, i: Int, s1: String): StringBuilder =
    StringBuilder().append(s).append(i).append(s1)

fun buildWithFragment(s: String, fragment: Fragment, s1: String): String =
    StringBuilder(s).append(fragment).append(s1).toString()

fun decryptTen(s: String, s1: String, s2: String, s3: String, s4: String, s5: String, s6: String, s7: String, s8: String, s9: String) {
    StringDecryptor.decrypt(s)
    StringDecryptor.decrypt(s1)
    StringDecryptor.decrypt(s2)
    StringDecryptor.decrypt(s3)
    StringDecryptor.decrypt(s4)
    StringDecryptor.decrypt(s5)
    StringDecryptor.decrypt(s6)
    StringDecryptor.decrypt(s7)
    StringDecryptor.decrypt(s8)
    StringDecryptor.decrypt(s9)
}

/**
 * value goes through PathUtils.checkResult first, and the returned holder's element starts at 0.
 */
fun newRefInt(value: Any): Ref.IntRef {
    PathUtils.checkResult(value)
    return Ref.IntRef()
}
}
