/*
 * Maps a KClass to its Java class with primitives boxed. For example, Int::class, whose java class
 * is the primitive int, yields java.lang.Integer; every other class is returned unchanged.
 */
package app.reflect.util

import kotlin.reflect.KClass

// 基本类型换成对应的包装类型，其余原样返回
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    when (val klass: java.lang.Class<T> = this.java) {
        Boolean::class.java -> Boolean::class.javaObjectType
        Byte::class.java -> Byte::class.javaObjectType
        Char::class.java -> Char::class.javaObjectType
        Double::class.java -> Double::class.javaObjectType
        Float::class.java -> Float::class.javaObjectType
        Int::class.java -> Int::class.javaObjectType
        Long::class.java -> Long::class.javaObjectType
        Short::class.java -> Short::class.javaObjectType
        // Void.TYPE, the primitive void class, maps to java.lang.Void.
        Void.TYPE -> Void::class.java
        else -> klass
    } as Class<T>
