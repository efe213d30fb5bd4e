/*
 * Converts ProjectAction to and from a JSON object with Moshi. fromJson accepts keys in any order
 * and records in a bitmask which ones it saw. When all five keys appeared, it calls the plain
 * constructor. Otherwise it uses the defaults constructor, which it looks up by reflection once
 * and then caches. toJson always writes all five keys in a fixed order, and the three string
 * fields share one String adapter.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectActionSubType
import com.soltezo.app.database.model.enums.ProjectActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectAction>() {
  /**
   * The key order here sets the indices that selectName returns: 0 for action_type through 4 for
   * target_id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_type", "action_subtype",
      "deeplink", "title", "target_id")

  private val nullableProjectActionTypeAdapter: JsonAdapter<ProjectActionType?> =
      moshi.adapter(ProjectActionType::class.java, emptySet(), "actionType")

  private val nullableProjectActionSubTypeAdapter: JsonAdapter<ProjectActionSubType?> =
      moshi.adapter(ProjectActionSubType::class.java, emptySet(), "actionSubtype")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  @Volatile
  private var constructorRef: Constructor<ProjectAction>? = null

  /**
   * Capacity 35 is the exact length of the result: 21 characters of prefix, 13 for the name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProjectAction").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProjectAction {
    var actionType: ProjectActionType? = null
    var actionSubtype: ProjectActionSubType? = null
    var deeplink: String? = null
    var title: String? = null
    var targetId: String? = null
    // All 32 bits start set. Each key read clears its own bit, from bit 0 for action_type up to
    // bit 4 for target_id, even when the JSON value is null. A repeated key overwrites the value
    // and leaves the bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actionType = nullableProjectActionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          actionSubtype = nullableProjectActionSubTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          targetId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five bits leaves 0xffffffe0. For example, input with only title gives -1 and
    // 0xfffffff7 = 0xfffffff7, so the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      ProjectAction(
        actionType = actionType,
        actionSubtype = actionSubtype,
        deeplink = deeplink,
        title = title,
        targetId = targetId
      )
    } else {
      // In the defaults constructor, each set bit in the mask makes that parameter take its
      // declared default, which is null here. The trailing marker parameter receives null.
      val localConstructor: Constructor<ProjectAction> = this.constructorRef ?:
          ProjectAction::class.java.getDeclaredConstructor(ProjectActionType::class.java,
          ProjectActionSubType::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each look up the constructor, and whichever one is stored
        // works. @Volatile makes the stored reference visible to other threads.
        this.constructorRef = it
      }
      localConstructor.newInstance(actionType, actionSubtype, deeplink, title, targetId, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_type")
    nullableProjectActionTypeAdapter.toJson(writer, value_.actionType)
    writer.name("action_subtype")
    nullableProjectActionSubTypeAdapter.toJson(writer, value_.actionSubtype)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("target_id")
    nullableStringAdapter.toJson(writer, value_.targetId)
    writer.endObject()
  }
}
