/*
 * Shows a bottom sheet of saved chart templates, lets the user pick one, and lets them save the
 * chart's current setup as a template. showTemplates must run first. It stores the root, the chart
 * view, the listener and the inflated sheet in companion-object state, and setupTemplateList, the
 * callbacks, selectChartTemplate and deleteChartTemplate all read that state through lateinit
 * fields. The template list is fetched over Retrofit only while templates is null; later openings
 * reuse the cached list. Selecting a template saves the chart's current state, restores the chosen
 * config into the chart, notifies the listener, dismisses the sheet and reports the choice to the
 * server.
 */
package ir.tapsell.plus

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.ChartTemplateAdapter
import ir.lorritor.bourse.ui.XChartFunctions
import ir.prirarel.XChartView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Holds no instance state; everything lives in the Factory companion, so a single set of sheet
 * state is shared by the whole process.
 */
class ChartTemplateManager {

    companion object Factory {

        /**
         * Inflated sheet content; setupTemplateList, LoadTemplatesCallback and deleteChartTemplate
         * look up child views in it, so they need showTemplates to have run first.
         */
        private lateinit var view: View
        lateinit var dialog: BottomSheetDialog
        private lateinit var chartView: XChartView
        private lateinit var rootView: View
        /**
         * Taken from the server's list response. While it is true, a user without active
         * membership gets a warning on the new button and cannot select a template.
         */
        private var allowed = false

        /**
         * Cached list that is null until a load response with a body arrives, then reused by every
         * later showTemplates call.
         */
        var templates: ArrayList<CallChartTemplate.Template>? = null
        /**
         * Snackbar anchor, set to the sheet's container view.
         */
        lateinit var layout: View
        private lateinit var listener: TemplateListener

        fun showTemplates(
            context: Context,
            root: View,
            chartView: XChartView,
            layoutInflater: LayoutInflater,
            listener: TemplateListener
        ) {

            // Overwrites the previous sheet's references, so only the most recently shown sheet is
            // served by the shared state.
            rootView = root
            this.chartView = chartView
            this.listener = listener

            view = layoutInflater.inflate(R.layout.sheet_chart_templates, null)
            dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)

            dialog.apply {
                setContentView(view)
                // The context must be an Activity here, and a FragmentActivity for the click
                // handlers below; each cast throws otherwise.
                XChartFunctions.limitSheetWidth(context as Activity, this)
                Helpers.applyDialogWindowFlags(this)
                show()
                setDismissWithAnimation(true)
                // The expanded state is set after show(), so the sheet opens at full height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            view.apply {

                val cRoot = findViewById<ViewGroup>(R.id.container)
                Helpers.applyFontToViewGroup(cRoot, false)

                Helpers.applyFontToView(findViewById<TextView>(R.id.txt_title), false)

                val cNew = findViewById<Button>(R.id.txt_new)
                Helpers.applyFontToView(cNew, false)

                // A cached list is bound at once; otherwise the loading view stays visible until
                // LoadTemplatesCallback fills templates and builds the list.
                if (templates != null)
                    setupTemplateList(context)
                else {

                    findViewById<View>(R.id.loading).visibility = View.VISIBLE

                    RetrofitClient
                        .createService(CallChartTemplate::class.java)
                        .loadTemplates(Date())
                        .enqueue(LoadTemplatesCallback(context))
                }

                layout = findViewById<View>(R.id.container)
                cNew.setOnClickListener {

                    // With a user who lacks active membership, this opens the subscription sheet
                    // and ends the click. The run block yields Unit, so the ?: branch runs only
                    // when there is no current user.
                    AppState.currentUser?.run {

                        if (!hasActiveMembership()) {

                            BuySubscriptionFragment()
                                .show((context as FragmentActivity).supportFragmentManager,
                                    BuySubscriptionFragment.TAG)

                            if (allowed)
                                SnackbarHelper.showWarningShort(
                                    layout, "با خرید اشتراک می‌توانید مجدداً از قالب های خود استفاده نمایید")
                            return@setOnClickListener
                        }

                    }?:run {
                        // This copy is not cancelable and is added over android.R.id.content as a
                        // fragment, not shown as a dialog, so the logged-out user cannot dismiss
                        // it.
                        with(BuySubscriptionFragment()) {
                            isCancelable = false
                            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                                .run {
                                    add(android.R.id.content, this@with, BuySubscriptionFragment.TAG)
                                    commit()
                                }
                        }

                        SnackbarHelper.showWarningShort(layout, "ابتدا وارد شوید")

                        return@setOnClickListener
                    }

                    // The title comes from the chart's current template; a null name ends the
                    // click with no message.
                    val templateData = chartView.getCurrentTemp()
                    val label = templateData.templateName ?: return@setOnClickListener

                    label.apply {
                        // The range is inclusive, so "ab" (2 characters) passes and a 17-character
                        // title is rejected.
                        if (length !in 2..16) {
                            SnackbarHelper.showWarningShort(
                                layout, "عنوان قالب باید بیش از ۲ و کمتر از ۱۶ کاراکتر باشد")
                            return@setOnClickListener
                        }

                        // Rejects a title holding any of < > ' " , . ; _ \ / |, e.g. "my_chart"
                        // fails on the underscore.
                        if (any { it in "<>'\",.;_\\/|" }) {
                            SnackbarHelper.showWarningShort(
                                layout, "عنوان نمی‌تواند شامل کاراکترهای خاص باشد")
                            return@setOnClickListener
                        }
                    }

                    // The dialog starts from the current label, and the title it returns becomes
                    // the template's new name.
                    SaveTemplateDialog().bind(label).run {
                        show((context as FragmentActivity).supportFragmentManager, SaveTemplateDialog.TAG)
                        returnListener = object:SaveTemplateDialog.ReturnListener {
                            override fun onReturn(title: String) {
                                // The JSON is built after the rename, so it carries the new title.
                                // saveTemplate (force = true) looks up the cached entry by the new
                                // title, while updateTemplate looks it up by the old label.
                                templateData.templateName = title
                                saveTemplate(title, Gson().toJson(templateData), true)
                                updateTemplate(label, Gson().toJson(templateData))
                                SnackbarHelper.showInfoShort(layout, "اطلاعات قالب ${templateData.templateName} با موفقیت بروز شد")
                            }

                        }
                    }
                }
                findViewById<TextView>(R.id.txt_close).setOnClickListener(OnClickDispatcher(4))
            }
        }

        /**
         * Requires templates to be non-null and showTemplates to have set view and chartView;
         * templates!! throws otherwise.
         */
        fun setupTemplateList(ctx: Context?) {

            val lm = LinearLayoutManager(ctx)
            val rv = view.findViewById<RecyclerView>(R.id.recycler_chart_templates)
            rv.setHasFixedSize(false)
            rv.layoutManager = lm

            // True unless the chart's current template is named "default"; the adapter receives it
            // as its last argument.
            val isTempCustom = chartView.getCurrentTemp().templateName != "default"

            rv.adapter = ChartTemplateAdapter(
                templates!!, this::selectChartTemplate,
                this::editChartTemplate, StringCallbackFunction(1, this, ChartTemplateManager.Factory::class.java, "deleteChartTemplate", "deleteChartTemplate(Ljava/lang/String;)V", 0) as (String) -> Unit, isTempCustom
            )

            // The empty message is only ever made visible here, never hidden again.
            if (templates!!.isEmpty())
                view.findViewById<View>(R.id.txt_empty).visibility = View.VISIBLE
        }

        /**
         * Only a user with a non-blank phone number and active membership gets past the guard. The
         * matching cached entry, found by name, takes the new config, and the template is then
         * sent to the server with force passed through. Exceptions thrown while building or
         * enqueuing the request are caught and not rethrown.
         */
        fun saveTemplate(name: String, template: String, force: Boolean = false) {

            try {
                AppState.currentUser?.run {

                    // run is inline, so this return leaves saveTemplate itself, not just the
                    // lambda.
                    if (phoneNumber.isNullOrBlank() || !hasActiveMembership()) return
                    templates?.find { it.name == name }?.setConfig(template)

                    val service = RetrofitClient.createService(CallChartTemplate::class.java)
                    service.saveTemplate(template, name, force)
                        .enqueue(SaveTemplateCallback())
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * Same guard as saveTemplate, but it sends the whole cached list after updating the entry
         * named name. A null list makes templates!! throw, and the catch below stops that
         * exception.
         */
        fun updateTemplate(name: String, template: String) {

            try {
                AppState.currentUser?.run {
                    if (phoneNumber.isNullOrBlank() || !hasActiveMembership()) return

                    templates?.find { it.name == name }?.setConfig(template)

                    RetrofitClient
                        .createService(CallChartTemplate::class.java)
                        .updateTemplates(templates!!)
                        .enqueue(UpdateTemplatesCallback())
                }
            } catch (ex: Exception) {
            }
        }

        private fun selectChartTemplate(item: CallChartTemplate.Template) {

            // Requires a logged-in user, because currentUser!! throws when there is none.
            if (!AppState.currentUser!!.hasActiveMembership() && allowed) {
                val message = "با خرید اشتراک می توانید مجدداً از قالب های خود استفاده نمایید"
                SnackbarHelper.showWarningShort(layout, message)
                return
            }

            // Keep the chart's current state under its own template before switching
            val currentTemp = chartView.getCurrentTemp()
            val titleDefault = currentTemp.templateName
            // force = false here, unlike the save from the new button.
            saveTemplate(titleDefault, Gson().toJson(currentTemp), false)

            // item.config is parsed as ConfigEntry JSON, and its name is replaced by the list
            // entry's name before the chart is restored.
            val configEntry = Gson().fromJson(item.config, ConfigEntry::class.java)
            configEntry.templateName = item.name
            chartView.restoreTemp(configEntry)

            listener.onTemplateSelected(configEntry)

            dialog.apply {
                if (isShowing)
                    dismiss()
            }

            // Matching by id, the chosen entry gets the flag and every other entry has it cleared.
            templates!!.forEach { i ->
                i.isSelected = i.id == item.id
            }

            // Requires a non-null id; item.id!! throws after the chart has already switched.
            RetrofitClient.createService(CallChartTemplate::class.java)
                .selectTemplate(item.id!!)
                .enqueue(SelectTemplateCallback())
        }

        class SelectTemplateCallback : Callback<CallChartTemplate.TemplateResponse> {

            override fun onResponse(
                call: Call<CallChartTemplate.TemplateResponse>,
                response: Response<CallChartTemplate.TemplateResponse>
            ) {
            }

            override fun onFailure(call: Call<CallChartTemplate.TemplateResponse>, t: Throwable) {
            }
        }

        private fun editChartTemplate(id: String) {

        }

        class UpdateTemplatesCallback : Callback<CallChartTemplate.TemplateResponse> {

            override fun onResponse(
                call: Call<CallChartTemplate.TemplateResponse>,
                response: Response<CallChartTemplate.TemplateResponse>
            ) {
            }

            override fun onFailure(call: Call<CallChartTemplate.TemplateResponse>, t: Throwable) {
            }
        }

        class SaveTemplateCallback : Callback<CallChartTemplate.TemplateResponse> {

            override fun onResponse(
                call: Call<CallChartTemplate.TemplateResponse>,
                response: Response<CallChartTemplate.TemplateResponse>
            ) {
            }

            override fun onFailure(call: Call<CallChartTemplate.TemplateResponse>, t: Throwable) {
            }
        }

        /**
         * On a response with a body, this stores the list and the allowed flag, builds the list
         * and hides the loading view. The view is also hidden when binding throws or when the call
         * fails. A null body leaves templates null, so the next showTemplates fetches again.
         */
        class LoadTemplatesCallback(private val context: Context) : Callback<CallChartTemplate.TemplateListResponse> {

            override fun onResponse(
                call: Call<CallChartTemplate.TemplateListResponse>,
                response: Response<CallChartTemplate.TemplateListResponse>
            ) {
                try {

                    response.body()?.let { r ->
                        templates = r.templates
                        allowed = r.allowed

                        setupTemplateList(context)
                        view.findViewById<View>(R.id.loading).visibility = View.GONE
                    }
                } catch (ex: Exception) {
                    view.findViewById<View>(R.id.loading).visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<CallChartTemplate.TemplateListResponse>, t: Throwable) {
                view.findViewById<View>(R.id.loading).visibility = View.GONE
            }
        }

        /**
         * The argument is compared against each entry's id. With no match the list is unchanged,
         * and when the list becomes empty the empty message is shown.
         */
        fun deleteChartTemplate(name: String) {

            templates!!.find { it.id == name }?.run { templates!!.remove(this) }

            if (templates!!.isEmpty()) {
                view.findViewById<View>(R.id.txt_empty).visibility = View.VISIBLE
            }
        }

        /**
         * Implemented by the caller of showTemplates. It receives the parsed config after the
         * chart has already been restored from it.
         */
        interface TemplateListener {
            fun onTemplateSelected(template: ConfigEntry)
        }
    }
}
