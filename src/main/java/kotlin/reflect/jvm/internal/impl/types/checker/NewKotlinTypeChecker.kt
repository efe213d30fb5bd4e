/*
 * Checks type equality and subtyping by unwrapping both types and delegating to
 * AbstractTypeChecker with a ClassicTypeCheckerContext. It also converts types into their new
 * representations. The UnwrappedType overload sends simple types to the SimpleType overload. For a
 * flexible type it converts each bound and rebuilds the type only if a bound changed. The
 * SimpleType overload rewrites captured constructors, integer literal constructors and nullable
 * intersection constructors, and returns every other type unchanged.
 */
package kotlin.reflect.jvm.internal.impl.types.checker

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.typeUtil.makeNullable

public object NewKotlinTypeChecker : KotlinTypeChecker {

    /**
     * Equality builds its context with false, while isSubtypeOf passes true, so the two checks are
     * not configured the same way.
     */
    override fun equalTypes(a: KotlinType, b: KotlinType): Boolean =
            AbstractTypeChecker.equalTypes(ClassicTypeCheckerContext(false), a.unwrap(), b.unwrap())

    @Suppress("NAME_SHADOWING")
    public fun isSubtypeOf(subtype: KotlinType, supertype: KotlinType): Boolean {
        // The parameters are shadowed by their unwrapped forms, which is why NAME_SHADOWING is
        // suppressed.
        val subtype = subtype.unwrap()
        val supertype = supertype.unwrap()

        return AbstractTypeChecker.isSubtypeOf(ClassicTypeCheckerContext(true), subtype, supertype)
    }

    fun transformToNewType(type: SimpleType): SimpleType {
        val constructor = type.constructor
        if (constructor is CapturedTypeConstructorImpl) {
            // Only an in-projection yields a lower bound; for out or invariant projections
            // lowerType is null.
            val lowerType = constructor.projection.takeIf { it.projectionKind == Variance.IN_VARIANCE }?.type?.unwrap()
            val newProjection = constructor.projection
            // The new captured constructor is created once and cached on the old one
            if (constructor.newTypeConstructor == null) {
                constructor.newTypeConstructor = NewCapturedTypeConstructor(newProjection, constructor.supertypes.map { it.unwrap() })
            }
            // The non-null assertion holds because a missing constructor was filled in just above.
            return NewCapturedType(CaptureStatus.FOR_SUBTYPING, constructor.newTypeConstructor!!, lowerType, type.annotations, type.isMarkedNullable)
        }
        else if (constructor is IntegerValueTypeConstructor) {
            // Each supertype takes the literal's nullability: if the supertypes were Int and Long
            // and the literal was nullable, the result would be Int? & Long?.
            val newConstructor = IntersectionTypeConstructor(constructor.supertypes.map {
                TypeUtils.makeNullableAsSpecified(it, type.isMarkedNullable)
            })
            // The old member scope is kept, and the result is not marked nullable because any
            // nullability now sits on the components.
            return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(type.annotations, newConstructor, emptyList(), false, type.memberScope)
        }
        else if (constructor is IntersectionTypeConstructor && type.isMarkedNullable) {
            // Nullability is pushed into each component, so a nullable T & S becomes T? & S?.
            val result = constructor.intersectedTypes.map { it.makeNullable() }
            // An empty list yields no new constructor, and the original one is kept instead.
            val intersection = if (result.isEmpty()) null else IntersectionTypeConstructor(result)
            val newConstructor = intersection ?: constructor
            // The scope is rebuilt from the chosen constructor because its component types may
            // have changed.
            return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(type.annotations, newConstructor, emptyList(), false, newConstructor.createScopeForKotlinType())
        }
        return type
    }

    fun transformToNewType(type: UnwrappedType): UnwrappedType {
        return when (type) {
            is SimpleType -> transformToNewType(type)
            is FlexibleType -> {
                val lower = transformToNewType(type.lowerBound)
                val upper = transformToNewType(type.upperBound)
                // Identity checks avoid a new allocation. A flexible type whose bounds have
                // ordinary constructors comes back as the same object.
                if (lower === type.lowerBound && upper === type.upperBound) {
                    type
                } else {
                    KotlinTypeFactory.flexibleType(lower, upper)
                }
            }
        }.inheritEnhancement(type)
    }
}
