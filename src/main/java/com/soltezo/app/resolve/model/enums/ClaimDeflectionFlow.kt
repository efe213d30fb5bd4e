package com.soltezo.app.resolve.model.enums

enum class ClaimDeflectionFlow {
    LABEL_CREATED,
    TOO_EARLY,
    NO_TRACKING,
}
