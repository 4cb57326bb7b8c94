package ai.echo.app

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Entry point through which the application reaches the application-wide component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint
