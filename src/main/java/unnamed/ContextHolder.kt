package unnamed

class ContextHolder(
    @JvmField var fragmentOrActivity: Any
)
