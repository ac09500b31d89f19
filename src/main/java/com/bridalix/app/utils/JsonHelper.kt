/*
 * Wraps one lazily built Gson instance that has HTML escaping turned off and a custom reader for
 * Map<String, Any?> targets. The fromJson, toList and toJson entry points catch errors and return
 * null, an empty list or an empty string. The map helpers instead let Gson exceptions reach the
 * caller. The reader walks the token stream recursively, turning arrays into ArrayList, objects
 * into LinkedTreeMap and every number into Double, so an integer 5 comes back as 5.0.
 */
package com.bridalix.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

object JsonHelper {

    /**
     * The instance is built on first access and shared by every method here; Kotlin's lazy is
     * synchronized by default, so concurrent first calls get the same instance.
     */
    val jsonG: Gson by lazy {
        val gsonBuilder = GsonBuilder().disableHtmlEscaping()
        // The adapter is keyed on the exact type Map<String, Any?>, so Gson uses it only when
        // asked for that type.
        gsonBuilder.registerTypeAdapter(
            object :
                TypeToken<Map<String, Any?>>() {}.type,
            MapTypeAdapter()
        )
        gsonBuilder.create()
    }

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            jsonG.fromJson(json, clazz)
        } catch(e : Exception) {
            null
        }
    }

    @JvmStatic
    inline fun <reified T> fromJson(json: String): T? {
        return try {
            jsonG.fromJson(json, T::class.java)
        } catch(e : Exception) {
            null
        }
    }

    @JvmStatic
    inline fun <reified T> toList(json: String): List<T> {
        // The runtime type List<T> gives Gson the element class, so for [{...}] with T = Foo each
        // element is read as Foo; any failure yields an empty ArrayList.
        val type = ParameterizedTypeImpl(T::class.java)
        return try {
            jsonG.fromJson(json, type)
        } catch (e : Exception) {
            ArrayList()
        }
    }

    /**
     * Unlike fromJson, parse errors are not caught here and are thrown to the caller; toHashMap
     * and toMapList behave the same way.
     */
    @JvmStatic
    fun <T>toMap(json: String): Map<String, T> {
        return jsonG.fromJson(json, object : TypeToken<Map<String, T>>() {}.type)
    }

    @JvmStatic
    fun <T>toHashMap(json: String): HashMap<String, T> {
        return jsonG.fromJson(json, object : TypeToken<HashMap<String, T>>() {}.type)
    }

    @JvmStatic
    fun <T>toMapList(json: String): List<Map<String, T>> {
        return jsonG.fromJson(json, object : TypeToken<List<Map<String, T>>>() {}.type)
    }

    @JvmStatic
    fun toJson(src: Any): String {
        // Serialization failures come back as an empty string rather than being thrown.
        return try {
            jsonG.toJson(src)
        } catch (e : Exception) {
            ""
        }
    }

    /**
     * This is a minimal ParameterizedType for List<clazz>: raw type List, no owner type, and clazz
     * as the single type argument.
     */
    class ParameterizedTypeImpl(var clazz:Class<*>) : ParameterizedType {
        override fun getRawType(): Type {
            return List::class.java
        }
        override fun getOwnerType(): Type? {
            return null
        }
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }
    }

    /**
     * The reader turns any JSON value into plain containers and recurses into itself, so nested
     * structures of any depth are rebuilt with the same rules.
     */
    private class MapTypeAdapter: TypeAdapter<Any?> () {
        override fun write(out: JsonWriter, value: Any?) {
        }

        override fun read(jsonReader: JsonReader) : Any? {
            return when(jsonReader.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    ArrayList<Any?>().apply {
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            this.add(read(jsonReader))
                        }
                        jsonReader.endArray()
                    }
                }
                // LinkedTreeMap keeps keys in insertion order, and a repeated key overwrites the
                // earlier value.
                JsonToken.BEGIN_OBJECT -> {
                    LinkedTreeMap<String, Any?>().apply {
                        jsonReader.beginObject()
                        while(jsonReader.hasNext()) {
                            this[jsonReader.nextName()] = read(jsonReader)
                        }
                        jsonReader.endObject()
                    }
                }
                JsonToken.STRING -> {
                    jsonReader.nextString()
                }
                JsonToken.BOOLEAN -> {
                    jsonReader.nextBoolean()
                }
                JsonToken.NULL -> {
                    jsonReader.nextNull()
                    null
                }
                JsonToken.NUMBER -> {
                    // Every number becomes a Double, so integers above 2^53 lose precision.
                    jsonReader.nextDouble()
                }
                else -> {
                    // Tokens not listed here throw IllegalStateException and abort the whole
                    // parse.
                    throw IllegalStateException()
                }
            }
        }

    }
}
