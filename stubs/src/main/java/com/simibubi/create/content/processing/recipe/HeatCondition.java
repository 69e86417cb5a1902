package com.simibubi.create.content.processing.recipe;

/** Stand-in for Create's HeatCondition: the heat a basin recipe needs. */
public enum HeatCondition {
    NONE,
    HEATED,
    SUPERHEATED
}
