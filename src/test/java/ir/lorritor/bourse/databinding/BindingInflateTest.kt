package ir.lorritor.bourse.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.lanvara.searchablemultiselectspinner.databinding.SearchableListLayoutBinding
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inflates generated layouts through their bindings and checks that the bound views are found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun fragmentAttachesToItsContainer() {
        val container = FrameLayout(context)
        val binding = FragmentNewsBinding.inflate(inflater, container, true)
        assertSame(container, binding.root.parent)
        assertEquals(R.id.recycler_news, binding.recyclerNews.id)
        assertEquals(R.id.error, binding.error.root.id)
    }

    @Test
    fun swipeRefreshRootHoldsItsViewsInOneChild() {
        val binding = ActivityMarketMapBinding.inflate(inflater)
        val content = binding.container.parent
        assertSame(binding.root, content.parent)
        assertSame(content, binding.fabSettings.parent)
        assertSame(content, binding.error.root.parent)
    }

    @Test
    fun rowAndDialogBindTheirViews() {
        val row = ShareholderRowBinding.inflate(inflater, FrameLayout(context), false)
        assertEquals(R.id.txt_percent, row.txtPercent.id)
        val dialog = DialogAlertBinding.inflate(inflater)
        assertEquals(R.id.btn_close, dialog.btnClose.id)
        val list = SearchableListLayoutBinding.inflate(inflater)
        assertEquals(R.id.searchView, list.searchView.id)
    }

    @Test
    fun bindReportsTheFirstMissingView() {
        val message = runCatching { DialogAlertBinding.bind(FrameLayout(context)) }.exceptionOrNull()!!.message
        assertEquals("Missing required view with ID: ir.lorritor.bourse:id/btn_close", message)
    }
}
