/*
 * Checks that ScratchSpace.getInstance keeps one instance per thread, and that clearCache makes
 * the calling thread receive a new instance, which then stays stable on repeated calls.
 */
package com.intellij.openapi.graph.impl.yFiles

import app.label.ScratchSpace
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ClearCacheActionTest {

    @Test
    fun clearCacheDropsThisThreadsScratchSpace() {
        val s = ScratchSpace.getInstance()
        assertSame(s, ScratchSpace.getInstance())
        var other: ScratchSpace? = null
        val t = Thread { other = ScratchSpace.getInstance() }
        t.start()
        // Joining guarantees the worker has finished and its write to other is visible here before
        // the comparison.
        t.join()
        assertNotSame(s, other)
        clearCache()
        val n = ScratchSpace.getInstance()
        assertNotSame(s, n)
        assertSame(n, ScratchSpace.getInstance())
    }
}
