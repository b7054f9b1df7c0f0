// Stand-in for Ada's chat activity (support.ada.embed, not served): shows the stand-in chat view built from the "EXTRA_SETTINGS" extra.
package support.ada.embed.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import java.io.Serializable;
import support.ada.embed.widget.AdaEmbedView;

/**
 * Shows a new chat view, initialised only when the EXTRA_SETTINGS extra holds an
 * AdaEmbedView.Settings.
 */
public class AdaEmbedActivity extends AppCompatActivity {

    public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";

    private AdaEmbedView adaView;

    public AdaEmbedView getAdaView() {
        return adaView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adaView = new AdaEmbedView(this);
        Serializable settings = getIntent() == null ? null : getIntent().getSerializableExtra(EXTRA_SETTINGS);
        if (settings instanceof AdaEmbedView.Settings) {
            adaView.initialize((AdaEmbedView.Settings) settings);
        }
        setContentView(adaView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
