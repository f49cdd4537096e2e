/*
 * Value object holding a surface config's type, size and stream use case. Equality and hashing
 * cover all three fields, so any SurfaceConfig whose getters return matching values compares
 * equal. toString lists the three fields in that order.
 */
package unnamed;

public final class AutoValue_SurfaceConfig extends SurfaceConfig {
    public final SurfaceConfig.ConfigType configType;
    public final SurfaceConfig.ConfigSize configSize;
    public final long streamUseCase;

    public AutoValue_SurfaceConfig(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, long j) {
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = j;
    }

    @Override
    public final SurfaceConfig.ConfigSize getConfigSize() {
        return this.configSize;
    }

    @Override
    public final long getStreamUseCase() {
        return this.streamUseCase;
    }

    @Override
    public final SurfaceConfig.ConfigType getConfigType() {
        return this.configType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceConfig) {
            SurfaceConfig surfaceConfig = (SurfaceConfig) obj;
            return this.configType.equals(surfaceConfig.getConfigType()) && this.configSize.equals(surfaceConfig.getConfigSize()) && this.streamUseCase == surfaceConfig.getStreamUseCase();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in turn: take the type's hash XOR 1000003, multiply by 1000003, XOR in
        // the size's hash, multiply by 1000003 again, then XOR in the reduced long below.
        int hashCode = (((this.configType.hashCode() ^ 1000003) * 1000003) ^ this.configSize.hashCode()) * 1000003;
        long j = this.streamUseCase;
        // The long is reduced to an int by XOR-ing its high and low 32 bits. For example,
        // 0x100000001 gives 0x100000000, which narrows to 0.
        return hashCode ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceConfig{configType=");
        sb.append(this.configType);
        sb.append(", configSize=");
        sb.append(this.configSize);
        sb.append(", streamUseCase=");
        return CursorRangeResolver.appendKey(this.streamUseCase, "}", sb);
    }
}
