/*
 * Turns in-band text messages into AnnotationParameters and turns local annotation commands back
 * into that text form. Incoming messages pass through a subject, are decoded by a chain of
 * one-character instruction parsers, and the latest decoded result is kept for late subscribers.
 * Outgoing commands come from the event interpreter and are serialized with the same delimiters
 * the parsers read. The replay connection lives in the shared disposables until clear() is called.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.parser.AnnotationParser.Companion.AnnotationInstruction
import com.lanmezo.advancedannotations.domain.parser.ColorParser.Companion.ColorInstruction
import com.lanmezo.advancedannotations.domain.parser.DeleteParser.Companion.DeleteInstruction
import com.lanmezo.advancedannotations.domain.parser.LineParser.Companion.LineInstruction
import com.lanmezo.advancedannotations.domain.parser.PositionParser.Companion.PositionInstruction
import com.lanmezo.advancedannotations.domain.parser.ResourceParser.Companion.ResourceInstruction
import com.lanmezo.libraries.rx.Optional
import com.lanmezo.libraries.rx.filterIfPresent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class AdvancedAnnotationsParserImpl(eventInterpreter: EventInterpreter.Out,
                                             private val senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter) :
  AdvancedAnnotationsParser,
  AdvancedAnnotationsParser.In,
  AdvancedAnnotationsParser.Out {
  
  /**
   * Feeds annotationParameters; parseMessage is its only producer.
   */
  private val inBandMessages = PublishSubject.create<AdvancedAnnotationsAPI.InbandMessageAnnotation>()
  
  private val disposables = CompositeDisposable()
  
  /**
   * Messages that fail to decode are dropped rather than emitted.
   */
  override val annotationParameters: Observable<AnnotationParameters> = inBandMessages
    .map { Optional.ofNullable(unSerialize(it)) }.filterIfPresent()
    .replay(1).autoConnect(0) {
      disposables.add(it)
    }
  
  /**
   * Only transmittable commands are sent, and each is re-encoded as text.
   */
  override val messageCommands: Observable<AdvancedAnnotationsAPI.InbandMessageAnnotation> =
    eventInterpreter.annotationCommands.filter {
      it.transmit
    }.map {
      AdvancedAnnotationsAPI.InbandMessageAnnotation(it.parameters.serialize())
    }
  
  /**
   * Read on every call rather than cached, so a changed sender id applies to the next
   * serialization.
   */
  private val localSenderId: Int
    get() = senderIdGetter.get()
  
  override fun parseMessage(message: AdvancedAnnotationsAPI.InbandMessageAnnotation) {
    inBandMessages.onNext(message)
  }
  
  override fun clear() {
    disposables.clear()
  }
  
  /**
   * Returns null when any instruction throws or no sender/annotation pair was decoded.
   */
  private fun unSerialize(annotation: AdvancedAnnotationsAPI.InbandMessageAnnotation):
    AnnotationParameters? {
    // Messages without a leading '@' are treated as if they had one, so the annotation header is
    // always parsed first.
    @Suppress("NAME_SHADOWING") var annotation = run {
      val message = annotation.message
      if (message.firstOrNull() != AnnotationInstruction) {
        AnnotationInstruction + message
      } else message
    }
    
    // Each step picks the parser whose delimiter equals the next character; it consumes that
    // instruction and returns the rest. An unknown delimiter stops the loop and the remaining text
    // is ignored, while any exception rejects the whole message.
    fun parseComponent(characterGroupParsers: List<InstructionParser<*>>): Boolean {
      return try {
        while (annotation.isNotBlank()) {
          annotation = characterGroupParsers.firstOrNull { annotation[0] == it.delimiter }
            ?.parse(annotation) ?: break
        }
        true
      } catch (e: Exception) {
        false
      }
    }
    
    // New parsers per message, so no value carries over from an earlier message; a repeated
    // instruction keeps its last value.
    val annotationParser = AnnotationParser()
    val resourceParser = ResourceParser()
    val deleteParser = DeleteParser()
    val positionParser = PositionParser()
    val lineParser = LineParser()
    val scaleParser = ScaleParser()
    val rotationParser = RotationParser()
    val colorParser = ColorParser()
    val textParser = TextParser()
    if (!parseComponent(
        listOf(
          annotationParser,
          resourceParser,
          deleteParser,
          positionParser,
          lineParser,
          scaleParser,
          rotationParser,
          colorParser,
          textParser
        )
      ))
      return null
    val (senderId, annotationId) = annotationParser.parsedValue ?: return null
    return AnnotationParameters(
      senderId = senderId,
      annotationId = annotationId,
      resourceId = resourceParser.parsedValue,
      delete = deleteParser.parsedValue ?: false,
      position = positionParser.parsedValue,
      line = lineParser.parsedValue,
      scale = scaleParser.parsedValue,
      rotation = rotationParser.parsedValue,
      color = colorParser.parsedValue,
      text = textParser.parsedValue
    )
  }
  
  private fun AnnotationParameters.serialize() = buildString {
    append(AnnotationInstruction)
    
    val senderIdNumber: Int = when (senderId) {
      AnnotationSenderId.Local -> localSenderId
      is AnnotationSenderId.Remote -> senderId.id
    }
    // The sender id is written in hex, matching the hex read in AnnotationParser.
    append(senderIdNumber.toString(16))
    
    when (annotationId) {
      AnnotationId.All -> append('*')
      is AnnotationId.Specific -> append(annotationId.id)
    }
    
    with(this@serialize) {
      // A delete writes only 'D'; all other fields are left out.
      if (delete) {
        append(DeleteInstruction)
      } else {
        if (resourceId != null) {
          append(ResourceInstruction)
          append(resourceId.value)
        }
        if (line != null) {
          append(LineInstruction)
          append(line.serialize())
        }
        if (position != null) {
          append(PositionInstruction)
          append(position.serialize())
        }
        // A 100% scale is the default and is not written.
        if (scale != null && !scale.isHundred()) {
          append('S')
          append(scale.getPercentString())
        }
        if (rotation != null) {
          val angle = rotation.value
          // Negative angles are sent shifted into the positive range
          val angleUnsigned = if (angle < 0) angle + 360 else angle
          // A zero angle is not written; for example -90 is sent as R270.
          if (angle != 0) {
            append('R')
            append(angleUnsigned)
          }
        }
        if (color != null) {
          append(ColorInstruction)
          append(color.value)
        }
        // Text is written as its position, an underscore, then the message itself.
        if (text != null) {
          append('T')
          append(text.position.serialize())
          append("_${text.message}")
        }
      }
    }
  }
}
