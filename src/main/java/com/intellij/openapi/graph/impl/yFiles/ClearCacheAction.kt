/*
 * Defines one top-level function that calls remove on the result of H3.H().
 */
package com.intellij.openapi.graph.impl.yFiles

import b.H.H3

fun clearCache() {
    H3.H().remove()
}
