package ir.lorritor.gold.ui

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the gold chart's saved snapshot (opened by ChartSheetHelper's snapshot item): the extras
 * "title" and "imageUri" (a string; empty when no image could be saved).
 */
class ChartPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val image = ImageView(this)
        image.adjustViewBounds = true
        val uri = intent.getStringExtra("imageUri")
        if (!uri.isNullOrEmpty()) image.setImageURI(Uri.parse(uri))
        setContentView(image)
    }
}
