package com.soltezo.app.ui.profile.support
