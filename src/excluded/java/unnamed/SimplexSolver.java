/*
 * Keeps a goal row as an array of variables, each carrying nine strength values compared from
 * index 8 down. updateFromRow substitutes a solved row into the goal, merging or adding variables
 * and accumulating the constant, and getPivotCandidate picks a variable by those strengths. A
 * single VariableCursor in tempRow is reused by several methods to point at the variable being
 * worked on, so these methods must not run at the same time on one instance.
 */
package unnamed;

import java.util.Arrays;

/**
 * Goal row whose variables are kept in an array; pivot candidates are chosen by
 * comparing the variables' strength vectors.
 */
public final class SimplexSolver extends EquationRow {

    /**
     * Active variables occupy indexes 0 to size - 1; slots past size are not read.
     */
    public LinearVariable[] variables;

    public LinearVariable[] sortedVariables;

    public int size;

    public VariableCursor tempRow;

    @Override
    public final LinearVariable getPivotCandidate(boolean[] avoid) {
        int candidate = -1;
        for (int i = 0; i < this.size; i++) {
            LinearVariable variable = this.variables[i];
            // avoid is indexed by variable id, so it must be longer than the largest id in the
            // row.
            if (!avoid[variable.id]) {
                VariableCursor cursor = this.tempRow;
                cursor.variable = variable;
                if (candidate == -1) {
                    // First candidate: the highest non-zero strength must be negative.
                    int k = 8;
                    while (true) {
                        if (k < 0) {
                            break;
                        }
                        float f = cursor.variable.strengths[k];
                        if (f > 0.0f) {
                            break;
                        }
                        if (f >= 0.0f) {
                            k--;
                        } else {
                            candidate = i;
                            break;
                        }
                    }
                } else {
                    // Replace the candidate if this variable's strengths are smaller from the top down.
                    LinearVariable current = this.variables[candidate];
                    // Example: with the candidate at 0 and -2 and this variable at 0 and -3 for
                    // indexes 8 and 7, index 8 ties, index 7 differs and -3 is smaller, so this
                    // variable becomes the candidate.
                    int k = 8;
                    while (true) {
                        if (k >= 0) {
                            float f2 = current.strengths[k];
                            float f3 = cursor.variable.strengths[k];
                            if (f3 != f2) {
                                if (f3 < f2) {
                                    candidate = i;
                                }
                                break;
                            } else {
                                k--;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Stays -1 when every variable is avoided or none has a negative highest non-zero
        // strength.
        if (candidate == -1) {
            return null;
        }
        return this.variables[candidate];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(EquationSystem linearSystem, EquationRow row, boolean z) {
        // A row without a pivot variable leaves the goal unchanged.
        LinearVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        EquationRow.Entries entries = row.entries;
        int count = entries.count();
        for (int i = 0; i < count; i++) {
            LinearVariable variable = entries.variableAt(i);
            float value = entries.valueAt(i);
            VariableCursor cursor = this.tempRow;
            cursor.variable = variable;
            boolean inGoal = variable.inGoal;
            float[] pivotStrengths = pivot.strengths;
            // A variable already in the goal has the pivot's strengths times value added to its
            // own.
            if (inGoal) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] strengths = cursor.variable.strengths;
                    float f = strengths[i2];
                    float f2 = pivotStrengths[i2];
                    float f3 = f + (f2 * value);
                    strengths[i2] = f3;
                    // Results below 1.0E-4 in magnitude are snapped to zero, so 0.00005 becomes 0;
                    // if all nine end at zero the variable is dropped from the goal.
                    if (Math.abs(f3) < 1.0E-4f) {
                        cursor.variable.strengths[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    removeVariable(cursor.variable);
                }
            } else {
                // A new variable's strengths are set to the pivot's strengths times value, with
                // the same 1.0E-4 snap, and only then is it added.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f4 = pivotStrengths[i3];
                    if (f4 != 0.0f) {
                        float f5 = f4 * value;
                        if (Math.abs(f5) < 1.0E-4f) {
                            f5 = 0.0f;
                        }
                        cursor.variable.strengths[i3] = f5;
                    } else {
                        cursor.variable.strengths[i3] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            // The constant grows by row.constantValue * value once per entry; a row constant of 3
            // with value 0.5 adds 1.5.
            this.constantValue += row.constantValue * value;
        }
        // The pivot is removed only after every entry has been merged.
        removeVariable(pivot);
    }

    public final void addVariable(LinearVariable variable) {
        // When full, both arrays grow: a length of 8 becomes 16 for variables and 32 for
        // sortedVariables.
        if (this.size + 1 > this.variables.length) {
            LinearVariable[] grown = (LinearVariable[]) Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = grown;
            this.sortedVariables = (LinearVariable[]) Arrays.copyOf(grown, grown.length * 2);
        }
        LinearVariable[] current = this.variables;
        int i = this.size;
        // The variable is appended without a duplicate check; updateFromRow only calls this for
        // variables whose inGoal is false.
        current[i] = variable;
        this.size = i + 1;
        if (this.size > 1 && current[i].id > variable.id) {
            int i2 = 0;
            while (i2 < this.size) {
                this.sortedVariables[i2] = this.variables[i2];
                i2++;
            }
            Arrays.sort(this.sortedVariables, 0, this.size, new VariableComparator());
            for (int i3 = 0; i3 < this.size; i3++) {
                this.variables[i3] = this.sortedVariables[i3];
            }
        }
        // inGoal is set so a later updateFromRow merges into this variable instead of adding it
        // again.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(LinearVariable variable) {
        for (int i = 0; i < this.size; i++) {
            // Matches by identity; only the first match is removed, and a variable that is not
            // found leaves size and its inGoal flag unchanged.
            if (this.variables[i] == variable) {
                int i2 = i;
                while (true) {
                    int i3 = this.size;
                    if (i2 < i3 - 1) {
                        LinearVariable[] current = this.variables;
                        // Later entries shift left by one to keep the active range contiguous.
                        current[i2] = current[i2 + 1];
                        i2++;
                    } else {
                        this.size = i3 - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            LinearVariable variable = this.variables[i];
            this.tempRow.variable = variable;
            str = str + ((Object) this.tempRow) + " ";
        }
        return str;
    }

    public SimplexSolver(VariableCache cache) {
        super(cache);
    }

    /**
     * Points at one variable at a time so its strengths can be printed; the owning row reassigns
     * it before each use.
     */
    public final class VariableCursor {
        public LinearVariable variable;

        @Override
        public final String toString() {
            LinearVariable current = this.variable;
            String str = "[ ";
            if (current != null) {
                for (int i = 0; i < 9; i++) {
                    str = StringUtil.builder(str).append(this.variable.strengths[i]).append(" ").toString();
                }
            }
            return StringHelper.concat(str, "] ").append(this.variable).toString();
        }
    }
}
