/*
 * Exposes the integers 0 through 28 as constants reachable without an instance, each built by
 * codeOf, and adds a plain equality helper.
 */
package unnamed

/**
 * Holds the integer code constants 0 to 28; each `codeN` getter returns `CODE_N`.
 */
abstract class CodeConstants {

    /**
     * Every member lives in the companion, so callers write CodeConstants.CODE_5 and never need an
     * instance of the abstract class.
     */
    companion object {
        /**
         * Each CODE_N is computed once when the companion initializes, and because codeOf returns
         * its argument, CODE_N always equals N.
         */
        val CODE_0 = codeOf(0)
        val CODE_1 = codeOf(1)
        val CODE_2 = codeOf(2)
        val CODE_3 = codeOf(3)
        val CODE_4 = codeOf(4)
        val CODE_5 = codeOf(5)
        val CODE_6 = codeOf(6)
        val CODE_7 = codeOf(7)
        val CODE_8 = codeOf(8)
        val CODE_9 = codeOf(9)
        val CODE_10 = codeOf(10)
        val CODE_11 = codeOf(11)
        val CODE_12 = codeOf(12)
        val CODE_13 = codeOf(13)
        val CODE_14 = codeOf(14)
        val CODE_15 = codeOf(15)
        val CODE_16 = codeOf(16)
        val CODE_17 = codeOf(17)
        val CODE_18 = codeOf(18)
        val CODE_19 = codeOf(19)
        val CODE_20 = codeOf(20)
        val CODE_21 = codeOf(21)
        val CODE_22 = codeOf(22)
        val CODE_23 = codeOf(23)
        val CODE_24 = codeOf(24)
        val CODE_25 = codeOf(25)
        val CODE_26 = codeOf(26)
        val CODE_27 = codeOf(27)
        val CODE_28 = codeOf(28)

        /**
         * Identity mapping: codeOf(7) returns 7, so routing a value through here never changes it.
         */
        fun codeOf(value: Int): Int {
            return value
        }

        /**
         * Plain Int comparison: sameCode(CODE_3, 3) is true and sameCode(CODE_3, CODE_4) is false.
         */
        fun sameCode(one: Int, other: Int): Boolean {
            return one == other
        }

        /**
         * These getters have no backing field and read the matching CODE_N on every access, which
         * always yields the same value because each CODE_N is a val.
         */
        val code0   : Int get() = CODE_0
        val code1   : Int get() = CODE_1
        val code2   : Int get() = CODE_2
        val code3   : Int get() = CODE_3
        val code4   : Int get() = CODE_4
        val code5   : Int get() = CODE_5
        val code6   : Int get() = CODE_6
        val code7   : Int get() = CODE_7
        val code8   : Int get() = CODE_8
        val code9   : Int get() = CODE_9
        val code10  : Int get() = CODE_10
        val code11  : Int get() = CODE_11
        val code12  : Int get() = CODE_12
        val code13  : Int get() = CODE_13
        val code14  : Int get() = CODE_14
        val code15  : Int get() = CODE_15
        val code16  : Int get() = CODE_16
        val code17  : Int get() = CODE_17
        val code18  : Int get() = CODE_18
        val code19  : Int get() = CODE_19
        val code20  : Int get() = CODE_20
        val code21  : Int get() = CODE_21
        val code22  : Int get() = CODE_22
        val code23  : Int get() = CODE_23
        val code24  : Int get() = CODE_24
        val code25  : Int get() = CODE_25
        val code26  : Int get() = CODE_26
        val code27  : Int get() = CODE_27
        /**
         * The range stops at 28, so adding a code needs both a CODE_N field and a matching codeN
         * getter.
         */
        val code28  : Int get() = CODE_28
    }
}
