/*
 * Asks the user for one line of text and returns it to the caller through the activity result API.
 * start() puts the title, default text, hint, reminder and an optional regex rule into the intent
 * and launches it with the caller's launcher. initData() reads them back. The confirm button stays
 * disabled while the field is empty. On click, the text must match the whole rule before it is
 * returned under EXTRA_INPUT_RETURN_KEY with RESULT_OK.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.CommonContact
import com.neo.superpet.mvp.presenter.CommonPresenter

class EditActivity : BaseToolbarActivity<CommonContact.View, CommonContact.Presenter<in CommonContact.View>>(),
    CommonContact.View {
    override fun start() {

    }

    companion object {
        const val EXTRA_TITLE_KEY = "ac_title"
        const val EXTRA_INPUT_DEFAULT_KEY = "input_default_key"
        const val EXTRA_INPUT_HINT_KEY = "input_hint_key"
        const val EXTRA_INPUT_REMIND_KEY = "input_remind_key"
        const val EXTRA_INPUT_RULE_KEY = "input_rule_key"
        /**
         * The caller reads the entered text from the result intent under this key.
         */
        const val EXTRA_INPUT_RETURN_KEY = "input_return_key"

        fun start(
            register: ActivityResultLauncher<Intent>,
            context: Context,
            title: String,
            inputDefault: String? = null,
            inputHint: String,
            inputRemind: String,
            rule: String? = null
        ) {
            val intent = Intent(context, EditActivity::class.java)
            intent.putExtra(EXTRA_TITLE_KEY, title)
            intent.putExtra(EXTRA_INPUT_DEFAULT_KEY, inputDefault)
            intent.putExtra(EXTRA_INPUT_HINT_KEY, inputHint)
            intent.putExtra(EXTRA_INPUT_REMIND_KEY, inputRemind)
            intent.putExtra(EXTRA_INPUT_RULE_KEY, rule)
            // The caller's launcher is used so that its callback receives the result when this
            // screen finishes.
            register.launch(intent)
        }
    }

    override fun getContentView() = R.layout.activity_edit_layout

    override fun initData() {
        setToolBarCenterTitle(intent.getStringExtra(EXTRA_TITLE_KEY) ?: "")
        findViewById<TextInputEditText>(R.id.edit_input).hint = intent.getStringExtra(EXTRA_INPUT_HINT_KEY)
        // A missing default starts the field empty.
        findViewById<TextInputEditText>(R.id.edit_input).text = Editable.Factory.getInstance().newEditable(intent.getStringExtra(EXTRA_INPUT_DEFAULT_KEY) ?: "")
        findViewById<AppCompatTextView>(R.id.edit_remind).text = intent.getStringExtra(EXTRA_INPUT_REMIND_KEY)
        currentRule = intent.getStringExtra(EXTRA_INPUT_RULE_KEY)
        // The button is enabled from the default text, because the text watcher below only reacts
        // to later edits.
        findViewById<AppCompatButton>(R.id.edit_confirm).isEnabled =
            !findViewById<TextInputEditText>(R.id.edit_input).text.isNullOrEmpty()
        findViewById<AppCompatButton>(R.id.edit_confirm).setOnClickListener {
            val input = findViewById<TextInputEditText>(R.id.edit_input).text?.toString()
            // This repeats the empty check that disables the button, as a guard on the click
            // itself.
            if(input.isNullOrEmpty()) return@setOnClickListener
            // With no rule from the caller, one to twenty characters from a Unicode range, ASCII
            // letters, digits and underscore are accepted.
            val rule = currentRule?:"[\\u4e00-\\u9fa5_a-zA-Z0-9_]{1,20}"
            // matches needs the whole input to fit the pattern. With the one-to-eight rule,
            // "Cat_01" passes, while "Cat feeder" fails on its space and a nine-character name
            // fails on length.
            if (!input.matches(Regex(rule))) {
                showError(getString(R.string.text_check_value_format))
                return@setOnClickListener
            }
            val result = Intent()
            result.putExtra(EXTRA_INPUT_RETURN_KEY, input)
            // The result is set before finish() so it reaches the caller's launcher callback.
            // Leaving any other way returns no RESULT_OK, and the caller ignores it.
            setResult(RESULT_OK,result)
            finish()
        }
        findViewById<TextInputEditText>(R.id.edit_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<AppCompatButton>(R.id.edit_confirm).isEnabled = !s.isNullOrEmpty()
            }
        })
    }

    override fun showCollectSuccess(success: Boolean) {

    }

    override fun showCancelCollectSuccess(success: Boolean) {

    }

    override fun createPresenter(): CommonContact.Presenter<CommonContact.View> {
        return CommonPresenter<CommonContact.Model, CommonContact.View>()
    }

    /**
     * The rule is set in initData() and read on each confirm click. Null there means the default
     * rule.
     */
    private var currentRule :String? = null
}
