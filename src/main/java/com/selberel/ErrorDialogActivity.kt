/*
 * Shows an error layout whose close icon and button both dismiss the screen by the back-press
 * path.
 */
package com.selberel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selberel.databinding.LayoutErrorDialogBinding

class ErrorDialogActivity: AppCompatActivity() {

    //region Fields
    private lateinit var binding: LayoutErrorDialogBinding
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setupViews, which attaches listeners to its views.
        binding = LayoutErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
    //endregion

    //region Private helpers
    private fun setupViews() {
        // Both controls behave the same way, closing the screen as a back press would.
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.alertDialogFragmentButton.setOnClickListener {
            onBackPressed()
        }
    }
    //endregion

}
