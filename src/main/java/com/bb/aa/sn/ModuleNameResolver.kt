/*
 * Finds the name of the Java module that a coroutine continuation's class belongs to, using
 * reflection so the code still runs on runtimes without modules. The three Method handles are
 * looked up once and cached. If any lookup fails, the shared fallback object is cached instead,
 * and every later call returns null at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bb.aa.sn

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object ModuleNameResolver {

  private class ReflectionMethods(
      val getModuleMethod: Method?,
      val getDescriptorMethod: Method?,
      val nameMethod: Method?
  )

  private val fallback = ReflectionMethods(null, null, null)
  private var cachedReflection: ReflectionMethods? = null

  private fun loadReflection(continuation: BaseContinuationImpl): ReflectionMethods {
    return try {
      val clazz = continuation.javaClass

      // Looked up on Class itself; loadClass for java.lang.Module throws on runtimes that lack it,
      // which ends in the fallback.
      val getModule = Class::class.java.getDeclaredMethod("getModule")
      val moduleClass = clazz.classLoader.loadClass("java.lang.Module")
      val getDescriptor = moduleClass.getDeclaredMethod("getDescriptor")
      val descriptorClass = clazz.classLoader.loadClass("java.lang.module.ModuleDescriptor")
      val nameMethod = descriptorClass.getDeclaredMethod("name")

      ReflectionMethods(getModule, getDescriptor, nameMethod)
    } catch (e: Exception) {
      // 任意环节失败都降级为 null
      fallback
    }.also { cached ->
      cachedReflection = cached
    }
  }

  fun getModuleName(continuation: BaseContinuationImpl): String? {
    val reflection = cachedReflection ?: loadReflection(continuation)

    // 缓存的降级标记
    if (reflection === fallback) return null

    val getModule = reflection.getModuleMethod ?: return null
    val module = getModule.invoke(continuation.javaClass) ?: return null

    val getDescriptor = reflection.getDescriptorMethod ?: return null
    // An unnamed module has no descriptor, so classes on the class path give null here.
    val descriptor = getDescriptor.invoke(module) ?: return null

    val nameMethod = reflection.nameMethod ?: return null
    return nameMethod.invoke(descriptor) as? String
  }
}
