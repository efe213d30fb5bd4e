// Stand-in for uCrop's UCropActivity (com.github.yalantis:ucrop, not served): hands back the picked image uncropped.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>("$PREFIX.InputUri")
        val output = intent.getParcelableExtra<Uri>("$PREFIX.OutputUri")
        val copied = input != null && output != null && runCatching {
            contentResolver.openInputStream(input)!!.use { src ->
                contentResolver.openOutputStream(output)!!.use { src.copyTo(it) }
            }
        }.isSuccess
        if (copied) setResult(RESULT_OK, Intent().putExtra("$PREFIX.OutputUri", output)) else setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val ALL = 3
        private const val PREFIX = "com.yalantis.ucrop"
    }
}
