package com.soltezo.app.core.repositories.armorpiercer

/**
 * This interface declares no members, so implementing it requires no code.
 */
interface ArmorPiercerRepository
