/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.lorroto.resource

import dagger.Module

@Module
abstract class BeverlyHillsResourcesProvider
