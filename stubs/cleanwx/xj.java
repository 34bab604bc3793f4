package cleanwx;

/** Stand-in for the cleaning SDK's flags holder (obfuscated name xj). */
public class xj {
}
