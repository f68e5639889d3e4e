package com.calverex.smart.earphone.enhance.utils

import com.calverex.smart.api.MicroContext
import java.io.File

/** The folder where recorded audio is kept on the phone. */
fun getLocalAudioDir(): File = File(MicroContext.getContext().filesDir, "audio").apply { mkdirs() }
