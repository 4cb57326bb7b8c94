package mapper

import chatapi.model.CountryEstimation

/** One markdown list line per estimated country, in the order given, e.g. "- **Italy**: 40%". */
fun List<CountryEstimation>.formatMarkdown(): String =
    joinToString(separator = "\n") { "- **${it.country}**: ${it.percentage}%" }
