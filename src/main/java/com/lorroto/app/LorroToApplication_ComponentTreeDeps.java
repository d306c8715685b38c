/*
 * An empty final class with no fields, methods or nested types.
 */
package com.lorroto.app;

public final class LorroToApplication_ComponentTreeDeps {
}
