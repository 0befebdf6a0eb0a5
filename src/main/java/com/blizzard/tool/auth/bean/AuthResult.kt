package com.blizzard.tool.auth.bean

/**
 * Alipay's authorisation answer (the map AuthTask.authV2 returns): `resultStatus`, and `result`, a
 * `key=value&key=value` text that carries `result_code` and `auth_code`. With [removeBrackets] the values
 * lose the quotes/braces some SDK versions wrap them in. Absent values read as "".
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String
    val result: String
    val memo: String
    val resultCode: String
    val authCode: String

    init {
        resultStatus = rawResult?.get("resultStatus").orEmpty()
        result = rawResult?.get("result").orEmpty()
        memo = rawResult?.get("memo").orEmpty()
        var code = ""
        var auth = ""
        for (pair in result.split('&')) {
            val eq = pair.indexOf('=')
            if (eq < 0) continue
            val value = pair.substring(eq + 1).let { if (removeBrackets) strip(it) else it }
            when (pair.substring(0, eq)) {
                "result_code" -> code = value
                "auth_code" -> auth = value
            }
        }
        resultCode = code
        authCode = auth
    }

    private fun strip(value: String): String = value.trim('"', '{', '}')

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
