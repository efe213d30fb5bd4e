package com.soltezo.app.api.featureFlag.providers

enum class FlagProviderType {
    AMPLITUDE
}
