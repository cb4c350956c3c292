/*
 * Drives a form that creates a new signal or edits a saved one. A segmented control picks the
 * signal type, a spinner lists that type's subtypes from lists cached in AppState (fetched once
 * through the types() call), and the instrument field shows search suggestions as the user types.
 * createSignal checks the input, builds a MySignal and posts it, leaving the screen on success.
 * Every network callback first checks detached and _binding, because the view may be gone by the
 * time a response arrives. The clicked flag stops the next search result from opening the dropdown
 * after text was set by a click or by code, and query lets stale search responses be dropped.
 */
package ir.lorritor.bourse.ui.signal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.databinding.FragmentNewSignalBinding
import ir.tapsell.plus.InstrumentSearchApi
import ir.tapsell.plus.StringSpinnerAdapter
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewSignalFragment : Fragment() {

    private var _binding: FragmentNewSignalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and it throws when the backing field is
     * null, so async callbacks test _binding before using it.
     */
    private val binding get() = _binding!!
    /**
     * Id of the active signal type. It starts at 1, is updated by setSignalType, and is compared
     * with MySignalType.GENERAL.id to decide whether a numeric value is needed.
     */
    @JvmField var selectedSignalType = 1
    /**
     * True when the instrument text was filled by a suggestion click or by code, so the search
     * this triggers does not open the dropdown again. Each applied search result resets it.
     */
    private var clicked = false
    private var editMode = false
    /**
     * Set in onDetach, so callbacks that arrive after the fragment leaves its activity do nothing.
     */
    private var detached = false
    /**
     * The signal being edited, read from the arguments. When it is null the form creates a new
     * signal; otherwise its recordId is sent with the request.
     */
    private var mySignal: CallMySignals.MySignal? = null

    /**
     * Latest text of the instrument field. A search response is applied only if it was made for
     * this exact text.
     */
    private var query = ""


    /**
     * Hides the keyboard, then validates in order: types are cached, a number is present for
     * non-general types, and a phrase is present where the subtype needs one. Each failed check
     * shows an error and returns before any request is made.
     */
    private fun createSignal() {
        Helpers.hideKeyboard(activity, binding.root)
        // Null until loadSignalTypes has filled the cache, for example when that request failed.
        val signals = AppState.getSignalsByType(selectedSignalType)
        if (signals == null) {
            SnackbarHelper.showError(
                binding.root,
                "مشکلی در ثبت هشدار به وجود آمد!"
            )
            return
        }
        // For non-general types the value must parse as a double, so "12.5" passes while "" or
        // "abc" is rejected.
        if (selectedSignalType != CallMySignals.MySignalType.GENERAL.id) {
            if (binding.editValue.text.isEmpty() || binding.editValue.text.toString().toDoubleOrNull() == null) {
                SnackbarHelper.showError(
                    binding.root,
                    "مقدار صحیحی وارد نکرده اید!"
                )
                return
            }
        }
        // The spinner was filled by setSignalType from this same cached list, so the selected
        // position indexes the matching subtype.
        val signalSubtype = signals[binding.spinnerIndicatorType.selectedItemPosition].typeIdValue
        val instrumentName = binding.txtInstrument.text.toString()

        var value: Double? = null
        // For the general type the field is hidden, so leftover non-numeric text is ignored.
        if (binding.editValue.text.isNotEmpty())
            value = binding.editValue.text.toString().toDoubleOrNull()
        var valueMin: Double? = null
        var valueMax: Double? = null
        // Only the field matching the selected value type keeps the entered number
        when (binding.spinnerValueType.selectedItemPosition) {
            // Example: with 100 entered and position 0 selected, the request carries value null,
            // valueMin 100 and valueMax null. Position 2 moves the number to valueMax instead, and
            // any other position, such as -1 when nothing is selected, drops it.
            0 -> {
                valueMin = value
                value = null
            }
            1 -> {}
            2 -> {
                valueMax = value
                value = null
            }
            else -> value = null
        }

        val filterMessage = binding.editFilterWatcherMessage.text.toString()

        // The phrase is required only for general subtypes flagged filterWatcherMessage, and text
        // made of whitespace alone counts as missing.
        if (selectedSignalType == CallMySignals.MySignalType.GENERAL.id) {
            if (signals[binding.spinnerIndicatorType.selectedItemPosition].filterWatcherMessage &&
                binding.editFilterWatcherMessage.text.isBlank()
            ) {
                SnackbarHelper.showError(
                    binding.root,
                    "عبارت را وارد نکرده اید!"
                )
                return
            }
        }

        // recordId stays null for a new signal. The phrase text is sent even when its row is
        // hidden.
        val signal = CallMySignals.MySignal(
            if (mySignal != null) mySignal?.recordId else null,
            selectedSignalType,
            signalSubtype,
            instrumentName,
            value,
            valueMin,
            valueMax,
            filterMessage
        )

        RetrofitClient.createService(CallMySignals::class.java)
            .createMySignal(signal).enqueue(object : Callback<CallMySignals.Result> {
                override fun onResponse(
                    call: Call<CallMySignals.Result>,
                    response: Response<CallMySignals.Result>
                ) {
                    // The view may have been destroyed while the request was in flight.
                    if (detached || _binding == null)
                        return
                    val result: CallMySignals.Result? = response.body()
                    if (result != null) {
                        // On success the back stack is popped and an add or edit event is logged,
                        // depending on whether a saved signal was passed in.
                        if (result.result) {
                            SnackbarHelper.showSuccess(binding.root, "هشدار ذخیره شد")
                            findNavController().popBackStack()
                            if (mySignal == null)
                                Helpers.logEvent("MySignal Add", "Type", selectedSignalType.toString(),
                                    "Subtype", binding.spinnerIndicatorType.selectedItem as String
                                )
                            else
                                Helpers.logEvent("MySignal Edit")
                        } else {
                            // Failure flags are checked in a fixed order and only the first true
                            // one is reported. After the four flags comes any non-blank text from
                            // the server, and after that a generic error.
                            if (result.instrument)
                                SnackbarHelper.showError(
                                    binding.root,
                                    "نماد وارد شده معتبر نیست!"
                                )
                            else if (result.exist)
                                SnackbarHelper.showError(
                                    binding.root,
                                    "هشدار مورد نظر تکراری است و قبلاً ذخیره شده است!"
                                )
                            else if (result.membership)
                                SnackbarHelper.showError(
                                    binding.root,
                                    "ثبت این هشدار نیازمند خرید اشتراک است!"
                                )
                            else if (result.limit)
                                SnackbarHelper.showError(
                                    binding.root,
                                    "به سقف تعداد هشدار اشتراک خود رسیده\u200cاید!"
                                )
                            else if (result.messageText != null && !result.messageText!!.isBlank())
                                SnackbarHelper.showError(
                                    binding.root,
                                    result.messageText!!
                                )
                            else
                                SnackbarHelper.showError(
                                    binding.root,
                                    "مشکلی در ثبت هشدار به وجود آمد!"
                                )
                        }
                    } else {
                        // A missing body, such as from an error status, is reported as a generic
                        // failure.
                        SnackbarHelper.showError(
                            binding.root,
                            "مشکلی در ثبت هشدار به وجود آمد!"
                        )
                    }
                }

                override fun onFailure(call: Call<CallMySignals.Result>, t: Throwable) {
                    if (detached || _binding == null)
                        return
                    SnackbarHelper.showError(
                        binding.root,
                        "مشکلی در ثبت هشدار به وجود آمد!"
                    )
                }
            })
    }

    /**
     * Does nothing when all three lists are already cached. Otherwise it fetches them once, and
     * the cache then serves every later use of this screen. A failed request is ignored, which
     * leaves the spinner empty.
     */
    private fun loadSignalTypes() {
        if (AppState.indicatorSignals != null && AppState.parameterSignals != null && AppState.generalSignals != null)
            return
        RetrofitClient.createService(CallMySignals::class.java).types()
            .enqueue(object : Callback<CallMySignals.SignalTypes> {
                override fun onResponse(
                    call: Call<CallMySignals.SignalTypes>,
                    response: Response<CallMySignals.SignalTypes>
                ) {
                    val responseBody: CallMySignals.SignalTypes? = response.body()
                    if (responseBody != null) {
                        // The cache is filled even if the fragment is gone, so later screens can
                        // reuse it.
                        AppState.indicatorSignals = responseBody.indicatorTypes
                        AppState.parameterSignals = responseBody.parameterTypes
                        AppState.generalSignals = responseBody.generalTypes

                        if (!detached && _binding != null) {
                            // Fills the spinner for the current type now that lists exist.
                            // showMySignal could not select the saved subtype earlier, so it is
                            // selected here.
                            setSignalType(selectedSignalType)
                            val saved = mySignal
                            // The subtype is restored only while the segment still shows the saved
                            // signal's type, so a segment changed by the user is left alone.
                            if (saved != null && saved.typeValue == selectedSignalType) {
                                val index = AppState.getSignalsByType(saved.typeValue)
                                    ?.indexOfFirst { s -> s.typeIdValue == saved.subtypeValue }
                                if (index != null && index >= 0)
                                    binding.spinnerIndicatorType.setSelection(index)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CallMySignals.SignalTypes>, t: Throwable) {}
            })
    }

    /**
     * Receives the segment listener's value. It records the type first, so selectedSignalType
     * changes even when the cache is empty and the views stay as they were. The value row is
     * hidden for the general type, which has no number.
     */
    fun setSignalType(type: Int) {
        selectedSignalType = type
        val types = AppState.getSignalsByType(type)

        if (types == null)
            return

        val names = mutableListOf<String>()

        types.forEach { n ->
            names.add(n.typeNameValue)
        }
        // Setting a new adapter replaces the subtype choice made under the previous type.
        binding.spinnerIndicatorType.adapter = StringSpinnerAdapter(
            requireContext(), names.toTypedArray(), true
        )

        if (type == CallMySignals.MySignalType.GENERAL.id)
            binding.linearValue.visibility = View.GONE
        else
            binding.linearValue.visibility = View.VISIBLE
    }

    /**
     * Converts Persian digits in the text before searching and asks for at most 5 matches. The
     * progress indicator shows while the request is pending.
     */
    private fun searchInstrument(b: String) {
        binding.progressInstrument.visibility = View.VISIBLE
        RetrofitClient.createService(InstrumentSearchApi::class.java).search(
            Helpers.convertPersianDigits(b), 5
        ).enqueue(object : Callback<ArrayList<InstrumentSearchApi.Result>> {
            override fun onResponse(
                call: Call<ArrayList<InstrumentSearchApi.Result>>,
                response: Response<ArrayList<InstrumentSearchApi.Result>>
            ) {
                if (detached || _binding == null)
                    return
                // Only the response for the latest typed text is applied. Older responses are
                // dropped, and the progress indicator stays visible until the matching one
                // arrives or fails, or the text becomes too short to search.
                if (b == query) {
                    val result = response.body()
                    if (result != null) {
                        showInstrumentResults(result)
                    }
                    binding.progressInstrument.visibility = View.GONE
                }
            }

            override fun onFailure(
                call: Call<ArrayList<InstrumentSearchApi.Result>>,
                t: Throwable
            ) {
                if (!detached && _binding != null && b == query)
                    binding.progressInstrument.visibility = View.GONE
            }
        })
    }

    /**
     * Shows the display names of the results as the field's suggestions. Closing and reopening the
     * dropdown makes it show the new list, unless the text came from a click or from code.
     */
    private fun showInstrumentResults(searchResults: ArrayList<InstrumentSearchApi.Result>) {
        val symbolNames = ArrayList<String>()
        for (result in searchResults) {
            symbolNames.add(result.displayName)
        }
        val adapter = StringSpinnerAdapter(
            requireContext(), symbolNames.toTypedArray()
        )
        binding.txtInstrument.setAdapter(adapter)
        if (!clicked) {
            binding.txtInstrument.dismissDropDown()
            binding.txtInstrument.showDropDown()
        }
        // Reset so the next typed search can open the dropdown.
        clicked = false
    }

    /**
     * Fills the form from a saved signal. Selecting the segment with notify runs setSignalType,
     * which rebuilds the subtype spinner for that type.
     */
    private fun showMySignal(mySignal: CallMySignals.MySignal?) {
        if (mySignal == null)
            return

        binding.segmentedSignalType.setSelectedIndex(
            mySignal.typeValue,
            notify = true
        )

        editMode = true
        // Setting the instrument text below starts a search, and this flag keeps its result from
        // opening the dropdown.
        clicked = true

        binding.txtInstrument.setText(mySignal.instrumentNameValue)

        val signalType = AppState.getSignalsByType(mySignal.typeValue)
        val signalTypeFind = signalType?.find { s -> s.typeIdValue == mySignal.subtypeValue }
        // Without cached types the subtype is selected once loadSignalTypes fills the spinner.
        val signalTypeFindIndex = signalType?.indexOf(signalTypeFind)
        if (signalTypeFindIndex != null)
            binding.spinnerIndicatorType.setSelection(signalTypeFindIndex)

        5.toString()
        String.format("%.0f", 1.0E7f)

        // Only one of the three values is shown, checked in the order min, exact, max, and the
        // spinner positions match the ones createSignal reads.
        if (mySignal.valueMin != null) {
            binding.spinnerValueType.setSelection(0)
            // Going through BigDecimal of the double's string avoids exponent notation, so 1.0E7
            // is shown as 10000000.
            binding.editValue.setText(BigDecimal(mySignal.valueMin!!.toDouble().toString()).toPlainString())
        } else if (mySignal.value != null) {
            binding.spinnerValueType.setSelection(1)
            binding.editValue.setText(BigDecimal(mySignal.value!!.toDouble().toString()).toPlainString())
        } else if (mySignal.valueMax != null) {
            binding.spinnerValueType.setSelection(2)
            binding.editValue.setText(BigDecimal(mySignal.valueMax!!.toDouble().toString()).toPlainString())
        }

        // A whole number such as 1500.0 becomes "1500", while "2.05" is left unchanged.
        if (binding.editValue.text.endsWith(".0"))
            binding.editValue.setText(
                binding.editValue.text.subSequence(
                    0, binding.editValue.text.length - 2
                ).toString()
            )

        // A saved phrase shows the phrase row and locks the instrument field, as a subtype with a
        // phrase does.
        if (!mySignal.filterPhraseText.isNullOrBlank()) {
            binding.editFilterWatcherMessage.setText(mySignal.filterPhraseText)
            binding.linearFilterWatcherMessage.visibility = View.VISIBLE
            binding.txtInstrument.isEnabled = false
            binding.viewBgInstrumentDisabled.visibility = View.VISIBLE
        }

        binding.btnCreateSignal.text = "ویرایش هشدار"
    }


    /**
     * The segment listener is attached before the segment is first selected with notify, so that
     * first selection already fills the spinner from any cached types.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewSignalBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.segmentedSignalType.setOnSegmentSelectedListener(::setSignalType)
        binding.segmentedSignalType.setSelectedIndex(
            1,
            notify = true
        )
        binding.spinnerIndicatorType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // The selected subtype's flags decide whether the phrase row shows and whether
                    // the instrument field is cleared and disabled.
                    val signals = AppState.getSignalsByType(selectedSignalType)
                    if (signals != null && signals[position].filterWatcherMessage) {
                        binding.linearFilterWatcherMessage.visibility = View.VISIBLE
                    } else {
                        binding.linearFilterWatcherMessage.visibility = View.GONE
                    }

                    if (signals != null && signals[position].hideInstrument) {
                        // Clearing the text runs onTextChanged, which sets query to "" and hides
                        // the progress indicator.
                        binding.txtInstrument.text.clear()
                        binding.txtInstrument.isEnabled = false
                        binding.viewBgInstrumentDisabled.visibility = View.VISIBLE
                    } else {
                        binding.txtInstrument.isEnabled = true
                        binding.viewBgInstrumentDisabled.visibility = View.GONE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Runs after the listeners are attached, so its callback's setSignalType and setSelection
        // update the views as usual.
        loadSignalTypes()

        // A threshold this high keeps the field from opening its own dropdown while typing, so
        // suggestions appear only through showInstrumentResults.
        binding.txtInstrument.threshold = 100

        binding.txtInstrument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}


            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // query is updated before the search starts, so this call's response matches it.
                // Text shorter than 2 characters is not searched, and pending responses are then
                // ignored.
                query = text.toString()
                if (text!!.length > 1) {
                    searchInstrument(text.toString())
                } else {
                    binding.progressInstrument.visibility = View.GONE
                }
            }
        })

        // The suggestion text put into the field starts another search, and clicked keeps that
        // search from reopening the dropdown.
        binding.txtInstrument.setOnItemClickListener { _, _, _, _ ->
            clicked = true
            binding.txtInstrument.dismissDropDown()
            Helpers.hideKeyboard(activity, binding.root)
            binding.txtInstrument.clearFocus()
        }

        binding.spinnerValueType.adapter = StringSpinnerAdapter(
            requireContext(), resources.getStringArray(R.array.value_types)
        )

        binding.btnCreateSignal.setOnClickListener {
            // Any exception from createSignal is caught, and the press then shows a generic error.
            try {
                createSignal()
            } catch (ignore: Exception) {
                SnackbarHelper.showError(
                    binding.root,
                    "مشکلی در ثبت هشدار به وجود آمد!"
                )
            }
        }

        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        Helpers.applyFontToViewGroup(root)
        Helpers.applyBoldFontToView(binding.textView2, false)
        Helpers.applyBoldFontToView(binding.textView3, false)
        Helpers.applyBoldFontToView(binding.textView4, false)
        Helpers.applyBoldFontToView(binding.textView5, false)

        // "mySignal" opens the form in edit mode and "name" fills in an instrument.
        mySignal = arguments?.getParcelable("mySignal")
        showMySignal(mySignal)

        // This runs after showMySignal, so a passed name replaces the saved instrument name.
        arguments?.getString("name")?.let {
            clicked = true
            binding.txtInstrument.setText(it)
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes late callbacks return early instead of touching views that
        // were destroyed.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStop() {
        // onStop comes before onDestroyView, so the binding is still set here.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

}
