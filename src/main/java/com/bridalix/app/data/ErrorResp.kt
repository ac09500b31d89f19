/*
 * Gson-mapped error body whose fields accept several JSON key spellings, plus a list of
 * per-property violations.
 */
package com.bridalix.app.data

import com.google.gson.annotations.SerializedName

class ErrorResp(code: Int, message: String? = "") {
    /**
     * Filled from "code" or the alternate "hydra:statusCode".
     */
    @SerializedName(value = "code", alternate = ["hydra:statusCode"])
    var code: Int = 0
    @SerializedName(value = "message", alternate = ["msg", "hydra:description"])
    var message: String? = ""
    @SerializedName("violations")
    var violations: ArrayList<Violation> = arrayListOf()

    /**
     * Copies the constructor arguments into the mutable fields.
     */
    init {
        this.code = code
        this.message = message
    }

    /**
     * Inner class, so each Violation is tied to an outer ErrorResp instance.
     */
    inner class Violation {
        @SerializedName("propertyPath")
        var propertyPath: String = ""
        @SerializedName("message")
        var message: String = ""
    }
}
