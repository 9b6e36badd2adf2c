package ContextorSimulator;

// the contextor simulator : a representation only stores it (setContexter / getContexter)

public class ContextorSimulator_2 {
}
