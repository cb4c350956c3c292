package ir.lorritor.gold.ui

import android.content.Intent

import androidx.core.net.toUri

import ir.lorritor.bourse.Flashbar

/**
 * Flashbar action that opens a saved image with any app that can view images.
 */
class OpenImageListener(
    private val imageResult: Pair<Boolean, String?>, private val activity: GoldChartActivity
) : Flashbar.ActionListener {
    override fun onAction() {
        val imagePath = imageResult.second
        // A null path makes the action do nothing.
        if (imagePath != null) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(imagePath.toUri(), "image/*")
            }
            activity.startActivity(intent)
        }
    }
}
