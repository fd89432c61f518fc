/*
 * Declares a member-less public class whose private constructor blocks outside instantiation.
 */
package com.intellij.platform.frontend.split.layout

public class SplitLayoutUtil private constructor()
