package com.bumptech.glide;

/**
 * A Glide experiment flag.
 */
public final class c implements GlideExperiments.Experiment {}
