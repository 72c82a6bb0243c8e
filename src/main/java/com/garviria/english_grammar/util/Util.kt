package com.garviria.english_grammar.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.garviria.english_grammar.R
import com.garviria.english_grammar.sp
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FreeDict databases of the dictionary server, by the language they translate English into.
 */
private val languages = linkedMapOf(
    "French" to "fd-eng-fra",
    "German" to "fd-eng-deu",
    "Spanish" to "fd-eng-spa",
    "Italian" to "fd-eng-ita",
    "Portuguese" to "fd-eng-por",
    "Dutch" to "fd-eng-nld",
    "Russian" to "fd-eng-rus"
)

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * Looks the word up in the language chosen by showDialogLang, off the main thread, then shows it
 * with its meaning in custom_dialog_dic.
 */
fun showData(scope: LifecycleCoroutineScope, word: String, context: Context) {
    scope.launch {
        // A saved name that is not a key makes getValue throw; showDialogLang saves only keys.
        // With none saved, French, the first key, is used.
        val database = languages.getValue(sp.getString("lang", null) ?: languages.keys.first())
        // The socket work runs on the IO dispatcher; the dialog is built back on the main thread.
        val meaning = withContext(Dispatchers.IO) {
            try {
                define(word.trim(), database)
            } catch (e: IOException) {
                null
            }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_dic, null)
        view.findViewById<TextView>(R.id.word).text = word
        view.findViewById<TextView>(R.id.meaning).text = meaning ?: "No meaning found for \"$word\""
        AlertDialog.Builder(context).setView(view).setPositiveButton("OK", null).show()
    }
}

/**
 * Shows the languages in a single-choice list and saves the chosen one in the "const"
 * preferences; the first language is the default.
 */
fun showDialogLang(context: Context) {
    val names = languages.keys.toTypedArray()
    // indexOf gives -1 with nothing saved; coercing to 0 checks the first language, the default
    // showData uses.
    val checked = names.indexOf(sp.getString("lang", null)).coerceAtLeast(0)
    AlertDialog.Builder(context)
        .setTitle(R.string.language_setting)
        .setSingleChoiceItems(names, checked) { dialog, which ->
            sp.edit().putString("lang", names[which]).apply()
            dialog.dismiss()
        }
        .show()
}

/**
 * Asks a DICT server (RFC 2229) for the word's definitions in one database; null when it has
 * none. The system property dict_host names the server, dict.org by default.
 */
private fun define(word: String, database: String): String? {
    // 2628 is the DICT port.
    Socket(System.getProperty("dict_host", "dict.org"), 2628).use { socket ->
        val reader = socket.getInputStream().bufferedReader()
        val writer = socket.getOutputStream().bufferedWriter()
        // Skips the server's greeting line.
        reader.readLine()
        // QUIT goes with DEFINE, so the server closes the connection after answering.
        writer.write("DEFINE $database \"$word\"\r\nQUIT\r\n")
        writer.flush()
        // Any reply but 150, such as 552 for no match, means no definition.
        if (reader.readLine()?.startsWith("150") != true) return null
        val meaning = StringBuilder()
        // Each definition is a 151 line, then its text up to a line holding a single dot.
        while (reader.readLine()?.startsWith("151") == true) {
            // A text line starting with a dot arrives with a second one; removePrefix drops it.
            generateSequence { reader.readLine() }.takeWhile { it != "." }
                .forEach { meaning.appendLine(it.removePrefix(".")) }
        }
        // The loop stops at the first line after the definitions, which is not added to the text.
        return meaning.toString().trim()
    }
}
