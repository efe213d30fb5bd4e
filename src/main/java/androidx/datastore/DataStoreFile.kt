package androidx.datastore

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import android.text.SpannableString
import android.text.Spanned

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.exoplayer2.util.Util
import com.soltezo.app.ui.spans.VerticalImageSpan

import io.split.android.client.utils.logger.Logger

import java.nio.charset.Charset

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeInternalName
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

class DataStoreFile {
    companion object {
        /**
         * Adds a [Drawable] to the end of the given string. This can be used to display an icon
         * after a text in any TextView.
         * @param text String to get the drawable at the end
         * @param context Context for AppCompatResources.getDrawable to get Drawable
         * @param drawable Resource id of the Drawable
         */
        @JvmStatic
        fun addDrawableAtTheEnd(text: String, context: Context, @DrawableRes drawable: Int, size: Float): SpannableString {
            val builder = text + "\u00A0"

            // The trailing space is the placeholder character that the image span covers; the icon
            // replaces it on screen.
            val spannableString = SpannableString("$builder ")

            // If the drawable can't be loaded, the text is returned with no span.
            AppCompatResources.getDrawable(context, drawable)?.apply {
                val w = (this.intrinsicWidth * size).toInt()
                val h = (this.intrinsicHeight * size).toInt()

                // With size 0.5 and a 40×30 drawable, h=20, w=15, and dind=20, so bounds are
                // (0,20,15,40): the scaled icon keeps the unscaled bottom edge.
                val dind = this.intrinsicHeight - h
                this.setBounds(0, dind, w, h + dind)

                // The span covers only the final character, so the text before it keeps its own
                // styling.
                spannableString.setSpan(
                    VerticalImageSpan(this),
                    spannableString.length - 1,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            return spannableString
        }

        /** Starts a trace section if `Util.SDK_INT` is at least 18.  */
        @JvmStatic
        fun beginSection(sectionName: String?) {
            // The same SDK check guards endSection, so begin and end calls stay paired.
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        /** Returns the UTF-8 charset, or the platform default if UTF-8 is not available.  */
        @JvmStatic
        fun defaultCharset(): Charset {
            var charset = Charset.defaultCharset()
            // The platform default stays in place if the lookup throws.
            try {
                charset = Charset.forName("UTF-8")
            } catch (ignored: java.lang.Exception) {
                Logger.e("UTF-8 charset not available")
            }
            return charset
        }

        /** Ends a trace section if `Util.SDK_INT` is at least 18.  */
        @JvmStatic
        fun endSection() {
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        /**
         * Returns a list of strings as a single concatenated string, using commas to separate each value.
         *
         * @param list The list to concatenate.
         * @return the concatenated string. If the list is null or empty, an empty string is returned.
         */
        @JvmStatic
        fun join(list: List<String>?): String {
            if (list == null || list.size == 0) {
                return ""
            }
            // Starting from the first element avoids a leading comma: ["a","b"] gives "a,b", and
            // ["","x"] gives ",x".
            val builder = StringBuilder(list[0])
            for (i in 1 until list.size) {
                builder.append(",")
                builder.append(list[i])
            }
            return builder.toString()
        }

        /**
         * Returns the JVM internal name of the class, mapped to its Java counterpart where one
         * exists, followed by "." and the given JVM descriptor.
         */
        @JvmStatic
        fun signature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            val fqName: FqNameUnsafe = classDescriptor.fqNameSafe.toUnsafe()
            // This is null when the Kotlin class has no Java counterpart.
            val classId: ClassId? = JavaToKotlinClassMap.mapKotlinToJava(fqName)
            val internalName: String = if (classId != null) {
                JvmClassName.byClassId(classId).internalName
            } else {
                computeInternalName(classDescriptor, TypeMappingConfigurationImpl)
            }
            // The result has the form "java/lang/String.length()I".
            return "$internalName.$jvmDescriptor"
        }
    }
}
