package ai.echo.core.data.analytics

/**
 * Updates analytics data with test information.
 *
 * @param testId The identifier of the test
 * @param testGroup The group assignment for this test
 */
internal fun AnalyticsData.withTestData(testId: String, testGroup: String): AnalyticsData {
    // Replaces both fields wholesale; earlier test values are not kept, unlike withConfigData.
    return copy(
        testId = testId,
        testGroup = testGroup,
    )
}
