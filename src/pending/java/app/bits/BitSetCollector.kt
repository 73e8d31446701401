package app.bits

class BitSetCollector(val owner: Event) {

    // Yields the values below the bit window first, then the low word, then the high word.
    fun collectBits(): Sequence<Long> = sequence {
        // The sequence is lazy, so owner's fields are read while iterating, not when collectBits
        // is called.
        val below: LongArray? = owner.belowBound
        if (below != null) {
            for (elem in below) {
                yield(elem)
            }
        }
        if (owner.lowBits != 0L) {
            for (i in 0..63) {
                if ((owner.lowBits and (1L shl i)) != 0L) {
                    yield(owner.lowerBound + i)
                }
            }
        }
        if (owner.highBits != 0L) {
            for (i in 0..63) {
                if (((1L shl i) and owner.highBits) != 0L) {
                    // Bit i of highBits stands for lowerBound + 64 + i, so bit 2 yields lowerBound
                    // + 66.
                    yield(owner.lowerBound + i + 64)
                }
            }
        }
    }
}
