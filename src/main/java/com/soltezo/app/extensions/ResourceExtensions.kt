/*
 * Adds helpers on the internal NameResolver from Kotlin reflection that turn a resolver table
 * index into a ClassId or a Name.
 */
package com.soltezo.app.extensions

import android.annotation.SuppressLint
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * The local-class flag from the resolver is passed along so the built ClassId records whether the
 * class is local.
 */
@SuppressLint("RestrictedApi")
fun NameResolver.getClassId(index: Int) =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

/**
 * guessByFirstCharacter picks a special or an ordinary identifier name from the string's first
 * character.
 */
@SuppressLint("RestrictedApi")
fun NameResolver.getName(index: Int) =
    Name.guessByFirstCharacter(getString(index))
