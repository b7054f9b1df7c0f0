/*
 * Hosts a Compose screen that shows a legal document picked by the launching intent's "key" string
 * extra.
 */
package com.selberel.ui.profile.legal.document

import android.os.Bundle
import androidx.activity.compose.setContent
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseActivity

class LegalDocumentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so LegalDocumentByKey always gets a non-null
        // key.
        val key = intent.getStringExtra("key") ?: ""
        setContent {
            SmileTheme {
                LegalDocumentByKey(key)
            }
        }
    }
}
