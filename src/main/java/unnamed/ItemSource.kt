package unnamed

interface ItemSource<out T> : SourceContainer, SourceElement, SourceClassifier {
    val items: List<Item>
    val subtitle: String?
}
