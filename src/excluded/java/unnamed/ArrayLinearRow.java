/*
 * Stores one equation's terms (variable id and float coefficient) as a singly linked list threaded
 * through three parallel arrays: head names the first slot and nextIndices chains the rest.
 * Inserts through addVariable and setVariable link each new term after the last term with a
 * smaller id, so the list runs in ascending id order. Slots are first handed out in order through
 * tail. Once tail reaches the array end, wrapped is set and freed slots (id -1) are reused, and
 * when none is free the arrays double. Inserts register the variable with the owning equation and
 * raise its usageCount, while removals lower it.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinearRow implements Equation.Terms {

    /**
     * Table that getVariable, clear and toString index by a stored id to get the variable object
     * back.
     */
    public final VariableCache cache;

    /**
     * Coefficient per slot, parallel to variableIds and nextIndices.
     */
    public float[] coefficients;

    /**
     * Owning equation that inserted variables are added to and removed variables are taken out of.
     */
    public final Equation equation;

    /**
     * Current array length, starting at 8 and doubled each time an insert finds no free slot.
     */
    public int capacity = 8;

    /**
     * Slot of the first term, or -1 when the row is empty.
     */
    public int head = -1;

    /**
     * For each slot, the slot of the following term; -1 ends the list.
     */
    public int[] nextIndices;

    /**
     * Variable id per slot; removeVariable writes -1 here, and the slot search treats -1 as free.
     */
    public int[] variableIds;

    /**
     * Number of linked terms; every walk stops after size steps as well as at -1.
     */
    public int size = 0;

    /**
     * Set when tail reaches the last slot; from then on tail no longer advances and instead
     * records the slot most recently freed.
     */
    public boolean wrapped = false;

    /**
     * Last slot handed out by in-order filling; while wrapped is false the next insert tries tail
     * + 1.
     */
    public int tail = -1;

    /**
     * All three arrays start at the same length, so a slot index is valid in each.
     */
    public ArrayLinearRow(Equation parent, VariableCache variableCache) {
        this.nextIndices = new int[this.capacity];
        this.variableIds = new int[this.capacity];
        this.coefficients = new float[this.capacity];
        this.equation = parent;
        this.cache = variableCache;
    }

    /**
     * Flips the sign of each linked coefficient in place, e.g. 3 becomes -3.
     */
    @Override
    public final void negate() {
        int nextIndex = this.head;
        for (int counter = 0; nextIndex != -1 && counter < this.size; counter++) {
            float[] coefficients = this.coefficients;
            coefficients[nextIndex] = coefficients[nextIndex] * -1.0f;
            nextIndex = this.nextIndices[nextIndex];
        }
    }

    /**
     * Walks from head comparing ids and returns the stored coefficient, or 0 when the id is
     * absent, so an absent term and a zero coefficient read the same.
     */
    @Override
    public final float getVariableValue(jw2 variable) {
        int nextIndex = this.head;
        for (int counter = 0; nextIndex != -1 && counter < this.size; counter++) {
            if (this.variableIds[nextIndex] == variable.id) {
                return this.coefficients[nextIndex];
            }
            nextIndex = this.nextIndices[nextIndex];
        }
        return 0.0f;
    }

    /**
     * Linear walk comparing ids; an empty row returns false at once.
     */
    @Override
    public final boolean containsVariable(jw2 variable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == variable.id) {
                return true;
            }
            current = this.nextIndices[current];
        }
        return false;
    }

    /**
     * Adds amount to the variable's coefficient, inserting a new term if the id is not present; a
     * sum that lands near zero unlinks the term, unregistering it from the equation only when
     * removeFromEquation is true.
     */
    @Override
    public final void addVariable(jw2 solverVariable, float amount, boolean removeFromEquation) {
        // Amounts strictly between -0.001 and 0.001 are ignored, so adding 0.0005 changes nothing.
        if (amount > -0.001f && amount < 0.001f) {
            return;
        }
        int current = this.head;
        Equation equation = this.equation;
        // Empty row: the term goes into slot 0 and becomes the whole list.
        if (current == -1) {
            this.head = 0;
            this.coefficients[this.head] = amount;
            this.variableIds[this.head] = solverVariable.id;
            this.nextIndices[this.head] = -1;
            solverVariable.usageCount++;
            solverVariable.addToEquation(equation);
            this.size++;
            if (!this.wrapped) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.wrapped = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.size) {
            int[] ids = this.variableIds;
            if (ids[current] == solverVariable.id) {
                float[] values = this.coefficients;
                float value = values[current] + amount;
                // Sums within 0.001 of zero snap to 0, e.g. 2.0 plus -1.9995 gives 0.0005, which
                // becomes 0 and unlinks the term.
                if (value > -0.001f && value < 0.001f) {
                    value = 0.0f;
                }
                values[current] = value;
                if (value == 0.0f) {
                    // Unlinking uses previous, the last visited term with a smaller id, which in
                    // an ascending list is the node just before current.
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] next = this.nextIndices;
                        next[previous] = next[current];
                    }
                    if (removeFromEquation) {
                        solverVariable.removeFromEquation(equation);
                    }
                    // After wrapping, the unlinked slot becomes tail so the next insert looks at
                    // it first.
                    if (this.wrapped) {
                        this.tail = current;
                    }
                    solverVariable.usageCount--;
                    this.size--;
                }
                return;
            }
            // Remembers the insertion point: a new term is linked after the last term whose id is
            // smaller.
            if (ids[current] < solverVariable.id) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        // Next free slot: past the tail, or the tail itself once the arrays have been filled
        int slot = this.tail;
        if (this.wrapped) {
            // After wrapping, the tail slot is reused only if its id is -1; otherwise slot is
            // pushed past the end to force the scan below.
            if (this.variableIds[slot] != -1) {
                slot = this.variableIds.length;
            }
        } else {
            slot++;
        }
        int[] ids = this.variableIds;
        // Past the end but with room left: take the first slot whose id is -1.
        if (slot >= ids.length && this.size < ids.length) {
            int index = 0;
            while (true) {
                int[] currentIds = this.variableIds;
                if (index >= currentIds.length) {
                    break;
                } else if (currentIds[index] == -1) {
                    slot = index;
                    break;
                } else {
                    index++;
                }
            }
        }
        // No free slot: append at the old length after doubling, e.g. a full row of 8 puts the new
        // term in slot 8 of 16-long arrays, with tail reset to 7 and wrapped cleared.
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.wrapped = false;
            this.tail = slot - 1;
            this.coefficients = Arrays.copyOf(this.coefficients, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = solverVariable.id;
        this.coefficients[slot] = amount;
        // Link after the predecessor, or in front of head when every existing id is larger.
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageCount++;
        solverVariable.addToEquation(equation);
        this.size++;
        // In-order filling moves tail onto the slot just used; reaching the array end sets wrapped
        // and clamps tail to the last index.
        if (!this.wrapped) {
            this.tail++;
        }
        if (this.tail >= this.variableIds.length) {
            this.wrapped = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Returns the variable at list position index (0 is head), looked up in the cache by its
     * stored id, or null when index is negative or not below size.
     */
    @Override
    public final jw2 getVariable(int index) {
        int nextIndex = this.head;
        for (int counter = 0; nextIndex != -1 && counter < this.size; counter++) {
            if (counter == index) {
                jw2[] variables = (jw2[]) this.cache.variables;
                int[] ids = this.variableIds;
                return variables[ids[nextIndex]];
            }
            nextIndex = this.nextIndices[nextIndex];
        }
        return null;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    /**
     * Coefficient at list position index, or 0 when out of range; pairs with getVariable for
     * positional iteration.
     */
    @Override
    public final float getValueAt(int index) {
        int nextIndex = this.head;
        for (int counter = 0; nextIndex != -1 && counter < this.size; counter++) {
            if (counter == index) {
                return this.coefficients[nextIndex];
            }
            nextIndex = this.nextIndices[nextIndex];
        }
        return 0.0f;
    }

    /**
     * Unlinks the term for the variable's id, marks its slot free with -1, decrements usageCount
     * and returns the old coefficient; returns 0 when the id is absent.
     */
    @Override
    public final float removeVariable(jw2 variable, boolean removeFromEquation) {
        int nextIndex = this.head;
        if (nextIndex == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (nextIndex != -1 && counter < this.size) {
            if (this.variableIds[nextIndex] == variable.id) {
                if (nextIndex == this.head) {
                    this.head = this.nextIndices[nextIndex];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[nextIndex];
                }
                if (removeFromEquation) {
                    variable.removeFromEquation(this.equation);
                }
                variable.usageCount--;
                this.size--;
                this.variableIds[nextIndex] = -1;
                // After wrapping, the freed slot becomes tail so the next insert reuses it.
                if (this.wrapped) {
                    this.tail = nextIndex;
                }
                // The coefficient is still readable because only the id was overwritten.
                return this.coefficients[nextIndex];
            }
            int following = this.nextIndices[nextIndex];
            counter++;
            previous = nextIndex;
            nextIndex = following;
        }
        return 0.0f;
    }

    /**
     * Substitutes another equation's pivot into this row: it takes this row's pivot coefficient c,
     * removes the pivot, then adds c times each term of the other equation. For c = 2 and other
     * terms {x: 3, y: -1}, it adds 6 to x and -2 to y and returns 2. If the pivot is absent, c is
     * 0 and every added amount falls under the 0.001 cutoff, so nothing changes.
     */
    @Override
    public final float updateFromRow(Equation anotherEquation, boolean updateReferencesNow) {
        float variableValue = getVariableValue(anotherEquation.pivot);
        removeVariable(anotherEquation.pivot, updateReferencesNow);
        Equation.Terms terms = anotherEquation.terms;
        int variablesCount = terms.getSize();
        for (int index = 0; index < variablesCount; ++index) {
            jw2 v = terms.getVariable(index);
            addVariable(v, terms.getVariableValue(v) * variableValue, updateReferencesNow);
        }
        return variableValue;
    }

    /**
     * Takes each linked variable out of the equation, skipping null cache entries, then resets
     * head, tail, wrapped and size; array contents stay in place and the next insert starts at
     * slot 0.
     */
    @Override
    public final void clear() {
        int head = this.head;
        for (int counter = 0; head != -1 && counter < this.size; counter++) {
            jw2 variable = ((jw2[]) this.cache.variables)[this.variableIds[head]];
            if (variable != null) {
                variable.removeFromEquation(this.equation);
            }
            head = this.nextIndices[head];
        }
        this.head = -1;
        this.tail = -1;
        this.wrapped = false;
        this.size = 0;
    }

    /**
     * Divides each linked coefficient by amount; under float rules an amount of 0 yields
     * infinities or NaN.
     */
    @Override
    public final void divideAll(float amount) {

        int head = this.head;
        int counter = 0;
        while (head != -1 && counter < this.size) {
            this.coefficients[head] = this.coefficients[head] / amount;
            head = this.nextIndices[head];
            counter++;
        }
    }

    /**
     * Sets the variable's coefficient outright: an existing term is overwritten, and a new one is
     * inserted the same way as in addVariable.
     */
    @Override
    public final void setVariable(jw2 variable, float amount) {
        // Only an exact 0 removes the term, always unregistering it; unlike addVariable there is
        // no 0.001 cutoff.
        if (amount == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        int current = this.head;
        Equation equation = this.equation;
        if (current == -1) {
            this.head = 0;
            this.coefficients[this.head] = amount;
            this.variableIds[this.head] = variable.id;
            this.nextIndices[this.head] = -1;
            variable.usageCount++;
            variable.addToEquation(equation);
            this.size++;
            if (!this.wrapped) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.wrapped = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.size) {
            int[] ids = this.variableIds;
            if (ids[current] == variable.id) {
                // Overwriting keeps usageCount and equation membership unchanged.
                this.coefficients[current] = amount;
                return;
            }
            if (ids[current] < variable.id) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        // Next free slot: past the tail, or the tail itself once the arrays have been filled
        int slot = this.tail;
        if (this.wrapped) {
            if (this.variableIds[slot] != -1) {
                slot = this.variableIds.length;
            }
        } else {
            slot++;
        }
        int[] ids = this.variableIds;
        if (slot >= ids.length && this.size < ids.length) {
            int index = 0;
            while (true) {
                int[] currentIds = this.variableIds;
                if (index >= currentIds.length) {
                    break;
                } else if (currentIds[index] == -1) {
                    slot = index;
                    break;
                } else {
                    index++;
                }
            }
        }
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.wrapped = false;
            this.tail = slot - 1;
            this.coefficients = Arrays.copyOf(this.coefficients, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = variable.id;
        this.coefficients[slot] = amount;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.addToEquation(equation);
        this.size++;
        if (!this.wrapped) {
            this.tail++;
        }
        // A row whose size reaches the array length is marked wrapped even if tail has not reached
        // the end.
        if (this.size >= this.variableIds.length) {
            this.wrapped = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.wrapped = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Renders the terms in list order, each adding a segment built from " -> ", the coefficient, "
     * : " and the cached variable; an empty row gives an empty string.
     */
    @Override
    public final String toString() {
        int head = this.head;
        String result = "";
        for (int counter = 0; head != -1 && counter < this.size; counter++) {
            StringBuilder sb = new StringBuilder(DebugTelemetryHandler.concat(result, " -> "));
            sb.append(this.coefficients[head]);
            sb.append(" : ");
            StringBuilder sb2 = new StringBuilder(sb.toString());
            sb2.append(((jw2[]) this.cache.variables)[this.variableIds[head]]);
            result = sb2.toString();
            head = this.nextIndices[head];
        }
        return result;
    }
}
