// Stand-in for Ada's chat activity (support.ada.embed, not served): shows the stand-in chat view built from the "EXTRA_SETTINGS" extra.
package support.ada.embed.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import support.ada.embed.widget.AdaEmbedView

open class AdaEmbedActivity : AppCompatActivity() {

    lateinit var adaView: AdaEmbedView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adaView = AdaEmbedView(this)
        (intent?.getSerializableExtra(EXTRA_SETTINGS) as? AdaEmbedView.Settings)?.let(adaView::initialize)
        setContentView(adaView)
    }

    companion object {
        const val EXTRA_SETTINGS = "EXTRA_SETTINGS"
    }
}
