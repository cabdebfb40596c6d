package com.dradenix.mod.block.entity;

/**
 * A single record stored inside an archive category.
 */
public record ArchiveEntry(String title, String date, String note, int color) {}
