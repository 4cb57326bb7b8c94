package ai.echo.app

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** Entry point through which the activity reaches its component. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityEntryPoint
