/*
 * Shows the about screen and links its icons to outside apps: a social profile, an email composer,
 * app sharing and the website. Each of these except sharing logs a named event through
 * Helpers.Factory.logEvent. The view binding exists only from onCreateView to onDestroyView, and
 * the listeners read it only in that window.
 */
package ir.lorritor.bourse.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.imgInstagram.setOnClickListener {
            val uri = Uri.parse("http://instagram.com/_u/company.example")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)

            // Pinning the package opens the profile in that app. If the app is missing,
            // startActivity throws ActivityNotFoundException, and the catch falls back to the web
            // profile.
            likeIng.setPackage("com.instagram.android")

            try {
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/company.example")))
            }
            Helpers.Factory.logEvent("Instagram")
        }

        binding.imgEmail.setOnClickListener {
            val email = Intent(Intent.ACTION_SEND)
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@company.example"))
            // The message/rfc822 type limits the chooser to email-capable apps.
            email.type = "message/rfc822"
            startActivity(Intent.createChooser(email, "ارسال ایمیل توسط:"))
            Helpers.Factory.logEvent("Email")
        }

        binding.imgShare.setOnClickListener {
            Helpers.Factory.shareApp(requireContext(), "")
        }

        binding.txtWebsite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse( "https://company.example")))
            Helpers.Factory.logEvent("Website")
        }

        Helpers.Factory.applyFontToViewGroup(binding.root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference frees the view tree while the fragment instance may still live,
        // for example on the back stack. binding throws if it is read after this.
        _binding = null
    }
}
