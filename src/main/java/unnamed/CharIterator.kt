package unnamed

abstract class CharIterator : Iterator<Char> {
    override fun next(): Char = nextChar()
    abstract fun nextChar(): Char
}
