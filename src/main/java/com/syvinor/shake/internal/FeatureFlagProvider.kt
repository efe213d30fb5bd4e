package com.syvinor.shake.internal

typealias FeatureFlagProvider = FeatureFlagProvider2
