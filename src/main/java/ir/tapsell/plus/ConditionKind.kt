package ir.tapsell.plus

/**
 * How a filter condition (CallFilterModel.Condition.type = conditionValue) tests its series.
 * Codes 0-6 are those the server computes (above, below, between, cross up, cross down, rising,
 * falling); the later ones are the catalogue's further kinds. value1Name/value2Name label the
 * value fields, value2Name2 the second choice of the value2 spinner, and afterString is the text
 * that ends the condition sentence.
 */
enum class ConditionKind(
    val conditionValue: Int,
    val conditionName: String,
    val hasValue1: Boolean,
    val hasValue2: Boolean,
    val value1Name: String?,
    val value2Name: String?,
    val afterString: String? = null,
    val value2Name2: String? = null,
) {
    GREATER(0, "بیشتر از", true, false, "مقدار", null),
    LESS(1, "کمتر از", true, false, "مقدار", null),
    BETWEEN(2, "بین", true, true, "از", "تا"),
    CROSS_UP(3, "قطع به بالا", true, false, "مقدار", null, "را به سمت بالا قطع کند"),
    CROSS_DOWN(4, "قطع به پایین", true, false, "مقدار", null, "را به سمت پایین قطع کند"),
    RISING(5, "صعودی", true, true, "تعداد روز", "میزان دقت (درصد)", "صعودی باشد"),
    FALLING(6, "نزولی", true, true, "تعداد روز", "میزان دقت (درصد)", "نزولی باشد"),
    FLAT(7, "ثابت", true, true, "تعداد روز", "میزان دقت (درصد)", "ثابت باشد"),
    COMPAIR(8, "نسبت", true, true, "از", "تا"),
    REALATIVE(9, "نزدیک به", true, true, "مقدار", "درصد فاصله"),
    REALATIVE_FAR(10, "دور از", true, true, "مقدار", "درصد فاصله"),
}
