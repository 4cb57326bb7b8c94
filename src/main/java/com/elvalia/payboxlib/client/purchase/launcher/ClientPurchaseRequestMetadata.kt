package com.elvalia.payboxlib.client.purchase.launcher

data class ClientPurchaseRequestMetadata(
    val mmpID: String?,
    val purchaseSource: String?,
    val sessionCount: Int?,
    val paywallID: String?,
    val testID: String?,
    val testGroupID: String?,
) {

    // The filter and survey data are always null and still take part in the output.
    override fun toString(): String =
        "ClientPurchaseRequestMetadata(mmpID=$mmpID, purchaseSource=$purchaseSource, " +
            "sessionCount=$sessionCount, paywallID=$paywallID, testID=$testID, " +
            "testGroupID=$testGroupID, filter=null, surveyData=null)"

    /**
     * Standard 31-multiplier hash over the six fields, nulls counting as 0.
     */
    override fun hashCode(): Int {
        var result = mmpID?.hashCode() ?: 0
        result = result * 31 + (purchaseSource?.hashCode() ?: 0)
        result = result * 31 + (sessionCount?.hashCode() ?: 0)
        result = result * 31 + (paywallID?.hashCode() ?: 0)
        result = result * 31 + (testID?.hashCode() ?: 0)
        result = result * 31 + (testGroupID?.hashCode() ?: 0)
        // Two trailing null fields, each hashing to 0.
        return result * 961
    }
}
