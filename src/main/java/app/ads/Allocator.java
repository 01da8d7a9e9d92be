/*
 * Keeps a pool of released sample blocks under the object's lock: release pushes blocks onto
 * availableAllocations and lowers allocatedCount, while trim shrinks the pool so that allocated
 * plus pooled blocks cover no more than targetBufferSize, rounded up to whole blocks.
 */
package app.ads;

import java.util.Arrays;

// Hands out blocks of 65536 bytes and keeps released ones for reuse.
public final class Allocator {
    public static final int INDIVIDUAL_ALLOCATION_SIZE = 65536;

    public final Allocation[] singleAllocation = new Allocation[1];
    public Allocation[] availableAllocations = new Allocation[100];
    public int allocatedCount;
    public int availableCount;
    public int targetBufferSize;

    public final synchronized void release(Allocation[] allocations) {
        // With 100 slots, 98 pooled and 3 released, 101 >= 100, so the array grows to max(200,
        // 101) = 200.
        if (this.availableCount + allocations.length >= this.availableAllocations.length) {
            this.availableAllocations = Arrays.copyOf(this.availableAllocations,
                    Math.max(this.availableAllocations.length * 2, this.availableCount + allocations.length));
        }
        for (Allocation allocation : allocations) {
            this.availableAllocations[this.availableCount++] = allocation;
        }
        this.allocatedCount -= allocations.length;
        // Wakes any thread waiting on this allocator's monitor now that blocks are free.
        notifyAll();
    }

    // Frees the pooled blocks beyond what the target buffer size needs.
    public final synchronized void trim() {
        // Rounds up to whole blocks: a target of 100000 bytes gives (100000 + 65535) / 65536 = 2.
        int targetAllocationCount = (this.targetBufferSize + INDIVIDUAL_ALLOCATION_SIZE - 1) / INDIVIDUAL_ALLOCATION_SIZE;
        int targetAvailableCount = Math.max(0, targetAllocationCount - this.allocatedCount);
        if (targetAvailableCount >= this.availableCount) {
            return;
        }
        // Nulls the dropped slots so the pool no longer holds those blocks.
        Arrays.fill(this.availableAllocations, targetAvailableCount, this.availableCount, null);
        this.availableCount = targetAvailableCount;
    }
}
